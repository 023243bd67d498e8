package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.G_AdsManager;
import com.GarbeFen.navratriphotoframes.OpenFrameTypeAltListener;
import com.GarbeFen.navratriphotoframes.OpenFrameTypeListener;
import com.GarbeFen.navratriphotoframes.PreferClassG;
import com.GarbeFen.navratriphotoframes.StartActivity;

// StartActivity's navratri frames option: counts the click, then opens FrameTypeActivity.
public final class NavratriFrameClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public NavratriFrameClickListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // Counted like FrameTypeActivity.onClick, so StartActivity.onStart sees the clicks made
        // before the screen was left.
        activity.showAdCounter++;
        PreferClassG.setInteger(activity.getApplicationContext(), PreferClassG.showAds, activity.showAdCounter);
        // An empty id means no interstitial value has arrived, so the screen opens at once;
        // otherwise it opens once the ad closes.
        if (!activity.interstitialAdId.equals("")) {
            G_AdsManager.getInstance().showInterstitialAd(activity, new OpenFrameTypeListener(activity));
        } else {
            new OpenFrameTypeAltListener(activity).onAdClosed();
        }
    }
}
