// Stand-in for the Google Mobile Ads SDK (no ad network is reachable here): only what the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Answers "no ad" unless a test called MobileAds.setFillForTest(true). */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Answers before load returns, unlike the SDK, whose load answers later on the main
        // thread.
        if (MobileAds.fillsAds()) {
            loadCallback.onAdLoaded(new InterstitialAd());
        } else {
            loadCallback.onAdFailedToLoad(new LoadAdError());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The ad shows and is closed on the main looper's next turn. */
    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdDismissedFullScreenContent());
    }
}
