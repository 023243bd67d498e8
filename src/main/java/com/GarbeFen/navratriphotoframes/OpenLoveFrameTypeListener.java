/*
 * Matches OpenLoveFrameTypeAltListener line for line: one stored StartActivity, one explicit
 * intent to LoveFrameTypeActivity with no extras, started on close.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

// Opens LoveFrameTypeActivity once the ad is closed.
public final class OpenLoveFrameTypeListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenLoveFrameTypeListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, LoveFrameTypeActivity.class));
    }
}
