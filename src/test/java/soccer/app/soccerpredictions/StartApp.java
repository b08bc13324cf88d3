/*
 * Starts MainContent with ServerRule's default data and settles twice so Today's loads finish. It
 * then prints each visible non-empty text with one space of indent per enclosing view, and saves
 * the decor view as a PNG. NATIVE graphics mode makes window.draw render real pixels into the
 * bitmap.
 */
package soccer.app.soccerpredictions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts MainContent as the launcher would, against the stand-in
 * server from stubs/ with its sample data, prints the texts the screen shows and saves a
 * screenshot of the window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void start() throws Exception {
        MainContent activity = Robolectric.buildActivity(MainContent.class).setup().get();
        ServerRule.settle();
        ServerRule.settle();

        // The decor view holds the whole window, toolbar and bottom bar included, and its size
        // sets the bitmap's.
        View window = activity.getWindow().getDecorView();
        printTexts(window, "");
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory, so target/ must exist; PNG is lossless,
        // so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void printTexts(View view, String indent) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent + (view instanceof TextView ? "" : " "));
            }
        }
    }
}
