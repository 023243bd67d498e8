/*
 * Identical in behaviour to OpenFrameTypeAltListener; the held StartActivity launches
 * FrameTypeActivity when the close fires and is not finished here.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

// Opens FrameTypeActivity once the ad is closed.
public final class OpenFrameTypeListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenFrameTypeListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, FrameTypeActivity.class));
    }
}
