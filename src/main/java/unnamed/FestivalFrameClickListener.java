package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.G_AdsManager;
import com.GarbeFen.navratriphotoframes.OpenOtherOptionAltListener;
import com.GarbeFen.navratriphotoframes.OpenOtherOptionListener;
import com.GarbeFen.navratriphotoframes.PreferClassG;
import com.GarbeFen.navratriphotoframes.StartActivity;

// StartActivity's festival frames option: counts the click, then opens OtherOptionActivity.
public final class FestivalFrameClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public FestivalFrameClickListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // Counted like FrameTypeActivity.onClick, so StartActivity.onStart sees the clicks made
        // before the screen was left.
        activity.showAdCounter++;
        PreferClassG.setInteger(activity.getApplicationContext(), PreferClassG.showAds, activity.showAdCounter);
        // An empty id means no interstitial value has arrived, so the screen opens at once;
        // otherwise it opens once the ad closes.
        if (!activity.interstitialAdId.equals("")) {
            G_AdsManager.getInstance().showInterstitialAd(activity, new OpenOtherOptionListener(activity));
        } else {
            new OpenOtherOptionAltListener(activity).onAdClosed();
        }
    }
}
