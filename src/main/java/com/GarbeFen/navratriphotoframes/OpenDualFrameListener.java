/*
 * Same behaviour as OpenDualFrameAltListener: on the manager's close callback the held
 * StartActivity launches DualFrameActivity and is not finished.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

// Opens DualFrameActivity once the ad is closed.
public final class OpenDualFrameListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenDualFrameListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, DualFrameActivity.class));
    }
}
