// Stand-in for the Google Mobile Ads SDK (no ad network is reachable here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty banner: it shows nothing. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, unlike the SDK's, which fetches and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
