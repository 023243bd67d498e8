/*
 * Initialization callback for the mobile ads SDK that ignores the reported status. AppCheck passes
 * it to its second MobileAds.initialize call.
 */
package com.GarbeFen.navratriphotoframes;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitCompleteListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        // Do nothing
    }
}
