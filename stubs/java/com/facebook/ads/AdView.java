// Stand-in for Meta Audience Network (com.facebook.ads), not served here: no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The banner view for one placement. Its ad never fills here, so it stays an empty view; the
 * SDK reports the no-fill only to an AdListener, and the app sets none on its banners.
 */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Requests a banner; no ad comes back, so nothing is drawn. */
    public void loadAd() {
    }

    /** Releases the banner: drops whatever it holds. */
    public void destroy() {
        removeAllViews();
    }
}
