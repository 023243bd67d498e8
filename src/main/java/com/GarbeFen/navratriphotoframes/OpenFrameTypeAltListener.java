/*
 * Adapts the ad manager's close callback to a navigation step: the held StartActivity is both
 * context and caller for the explicit FrameTypeActivity intent.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

// Opens FrameTypeActivity once the ad is closed.
public final class OpenFrameTypeAltListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenFrameTypeAltListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, FrameTypeActivity.class));
    }
}
