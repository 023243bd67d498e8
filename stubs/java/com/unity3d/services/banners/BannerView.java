// Stand-in for the Unity Ads SDK banners (com.unity3d.services.banners), not served here: no ad ever fills.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The banner view for one placement. Its ad never fills here, so it stays an empty view; the
 * SDK reports the no-fill only to a banner listener, and the app sets none.
 */
public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    /** Requests a banner; no ad comes back, so nothing is drawn. */
    public void load() {
    }

    /** Releases the banner: drops whatever it holds. */
    public void destroy() {
        removeAllViews();
    }
}
