package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads service's native ad view (play-services-ads is not served here).
 */
public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
