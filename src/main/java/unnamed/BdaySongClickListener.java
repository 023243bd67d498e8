package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.G_AdsManager;
import com.GarbeFen.navratriphotoframes.OpenAllImageAltListener;
import com.GarbeFen.navratriphotoframes.OpenAllImageListener;
import com.GarbeFen.navratriphotoframes.PreferClassG;
import com.GarbeFen.navratriphotoframes.StartActivity;

// StartActivity's all images (tvCreateBdaySong) option: counts the click, then opens AllImageActivity.
public final class BdaySongClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public BdaySongClickListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // Counted like FrameTypeActivity.onClick, so StartActivity.onStart sees the clicks made
        // before the screen was left.
        activity.showAdCounter++;
        PreferClassG.setInteger(activity.getApplicationContext(), PreferClassG.showAds, activity.showAdCounter);
        // An empty id means no interstitial value has arrived, so the screen opens at once;
        // otherwise it opens once the ad closes.
        if (!activity.interstitialAdId.equals("")) {
            G_AdsManager.getInstance().showInterstitialAd(activity, new OpenAllImageListener(activity));
        } else {
            new OpenAllImageAltListener(activity).onAdClosed();
        }
    }
}
