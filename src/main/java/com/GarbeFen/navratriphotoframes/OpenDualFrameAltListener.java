/*
 * The only state is the StartActivity given to the constructor, which serves as the intent's
 * context and calls startActivity when the manager reports the close.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

// Opens DualFrameActivity once the ad is closed.
public final class OpenDualFrameAltListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenDualFrameAltListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, DualFrameActivity.class));
    }
}
