/*
 * Behaves exactly like OpenOwnCreationAltListener, launching OwnCreation from the stored
 * StartActivity once the manager reports the ad closed.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Intent;

// Opens OwnCreation once the ad is closed.
public final class OpenOwnCreationListener implements G_AdsManager.AdCloseListener {
    public final StartActivity activity;
    public OpenOwnCreationListener(StartActivity activity) { this.activity = activity; }
    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, OwnCreation.class));
    }
}
