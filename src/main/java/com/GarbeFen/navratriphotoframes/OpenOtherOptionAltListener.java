/*
 * Links the ad manager's close callback to a screen in the newclasses package: the stored
 * StartActivity builds the explicit intent without extras and starts it, without finishing itself.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

import com.GarbeFen.navratriphotoframes.newclasses.OtherOptionActivity;

// Opens OtherOptionActivity once the ad is closed.
public final class OpenOtherOptionAltListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenOtherOptionAltListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, OtherOptionActivity.class));
    }
}
