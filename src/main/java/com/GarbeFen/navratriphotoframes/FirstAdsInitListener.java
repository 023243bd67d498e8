/*
 * Callback for the first MobileAds.initialize call in AppCheck.onCreate. It ignores the status, so
 * nothing waits for initialization to finish.
 */
package com.GarbeFen.navratriphotoframes;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class FirstAdsInitListener implements OnInitializationCompleteListener {
    public FirstAdsInitListener() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Do nothing
    }
}
