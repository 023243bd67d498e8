/*
 * The StartActivity given at construction supplies the context for the explicit intent and starts
 * it when the manager signals the close; no extras are attached.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

// Opens LoveFrameTypeActivity once the ad is closed.
public final class OpenLoveFrameTypeAltListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenLoveFrameTypeAltListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, LoveFrameTypeActivity.class));
    }
}
