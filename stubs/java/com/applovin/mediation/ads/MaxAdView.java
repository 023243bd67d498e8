// Stand-in for the AppLovin MAX SDK (com.applovin), not served here: no ad ever fills.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;

/**
 * The view of a MAX banner (or, given a format, an MREC) for one ad unit. Its ad never fills
 * here, so it stays an empty view of the size the app gives it; the SDK reports the no-fill
 * only to a listener, and the app sets none on these views.
 */
public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Activity activity) {
        super(activity);
    }

    /** Requests an ad; no ad comes back, so nothing is drawn. */
    public void loadAd() {
    }

    /** Releases the view: drops whatever it holds. */
    public void destroy() {
        removeAllViews();
    }
}
