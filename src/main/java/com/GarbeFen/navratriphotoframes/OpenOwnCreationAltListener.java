/*
 * The held StartActivity is both the intent's context and its launcher when the close callback
 * fires; no extras are passed and nothing is finished.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

// Opens OwnCreation once the ad is closed.
public final class OpenOwnCreationAltListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenOwnCreationAltListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, OwnCreation.class));
    }
}
