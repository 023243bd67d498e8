/*
 * Keeps the StartActivity passed in and, on the manager's close callback, uses it as both the
 * intent context and the launcher; the activity is not finished afterwards.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

import com.GarbeFen.navratriphotoframes.Navratriphoto.AllImageActivity;

// Opens AllImageActivity once the ad is closed.
public final class OpenAllImageAltListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenAllImageAltListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, AllImageActivity.class));
    }
}
