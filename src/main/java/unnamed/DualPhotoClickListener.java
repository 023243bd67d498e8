package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.G_AdsManager;
import com.GarbeFen.navratriphotoframes.OpenDualFrameAltListener;
import com.GarbeFen.navratriphotoframes.OpenDualFrameListener;
import com.GarbeFen.navratriphotoframes.PreferClassG;
import com.GarbeFen.navratriphotoframes.StartActivity;

// StartActivity's dual photo option: counts the click, then opens DualFrameActivity.
public final class DualPhotoClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public DualPhotoClickListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // Counted like FrameTypeActivity.onClick, so StartActivity.onStart sees the clicks made
        // before the screen was left.
        activity.showAdCounter++;
        PreferClassG.setInteger(activity.getApplicationContext(), PreferClassG.showAds, activity.showAdCounter);
        // An empty id means no interstitial value has arrived, so the screen opens at once;
        // otherwise it opens once the ad closes.
        if (!activity.interstitialAdId.equals("")) {
            G_AdsManager.getInstance().showInterstitialAd(activity, new OpenDualFrameListener(activity));
        } else {
            new OpenDualFrameAltListener(activity).onAdClosed();
        }
    }
}
