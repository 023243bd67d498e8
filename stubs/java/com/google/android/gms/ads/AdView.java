// Stand-in for Google Mobile Ads (AdMob), not served here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The banner view. Its ad never fills here, so it stays an empty view; the SDK reports the
 * no-fill only to an AdListener, and the app sets none on its banners.
 */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Requests a banner for the unit; no ad comes back, so nothing is drawn. */
    public void loadAd(AdRequest request) {
    }

    /** Releases the banner: drops whatever it holds. */
    public void destroy() {
        removeAllViews();
    }
}
