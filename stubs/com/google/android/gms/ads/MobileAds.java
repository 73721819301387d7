// Stand-in for the Google Mobile Ads SDK (no ad network is reachable here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean fillForTest = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, before returning; the SDK calls back only after initializing.
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** By default every ad load fails ("no ad"); only a test's own call makes loads deliver an ad. */
    public static void setFillForTest(boolean fill) {
        fillForTest = fill;
    }

    public static boolean fillsAds() {
        return fillForTest;
    }
}
