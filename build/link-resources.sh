#!/usr/bin/env bash
# Puts the classes of the app's AARs on the class path and links their resources with the app's
# by Debian's aapt, writing R for the app and for every library package that has resources, and
# the resource APK and test_config.properties that Robolectric reads.
# Argument: the build folder (target); run from the project's folder by Maven.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar/x" "$target/generated-sources/r"
mkdir -p "$target/aar/x" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
res=()
packages=()
unpack() { # aar, folder its classes go to
    local dir="$target/aar/x/$(basename "$1" .aar)"
    unzip -q -o "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    return 0
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do unpack "$aar" "$target/test-classes"; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=soccer.app.soccerpredictions
PROPS
