package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads service's entry point (play-services-ads is not served here): nothing
 * is initialised.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
