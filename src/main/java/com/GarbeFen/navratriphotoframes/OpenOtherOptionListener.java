/*
 * Same behaviour as OpenOtherOptionAltListener: when the manager calls onAdClosed, the held
 * StartActivity starts OtherOptionActivity from the newclasses package and keeps no further state.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

import com.GarbeFen.navratriphotoframes.newclasses.OtherOptionActivity;

// Opens OtherOptionActivity once the ad is closed.
public final class OpenOtherOptionListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenOtherOptionListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, OtherOptionActivity.class));
    }
}
