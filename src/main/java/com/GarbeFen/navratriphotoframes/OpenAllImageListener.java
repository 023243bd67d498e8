/*
 * Behaves exactly like OpenAllImageAltListener: the stored StartActivity builds an explicit intent
 * for AllImageActivity and starts it without finishing itself, holding no other state.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

import com.GarbeFen.navratriphotoframes.Navratriphoto.AllImageActivity;

// Opens AllImageActivity once the ad is closed.
public final class OpenAllImageListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenAllImageListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, AllImageActivity.class));
    }
}
