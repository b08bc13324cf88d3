package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's full-screen ad (play-services-ads is not served here): it never
 * loads, so it is never shown.
 */
public class InterstitialAd {

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
