// Stand-in for Google Mobile Ads (AdMob), not served here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The SDK's entry point: initialization and the request configuration. */
public class MobileAds {
    /** The configuration later requests are made with (test device ids). */
    private static RequestConfiguration requestConfiguration;

    /**
     * Initializes the SDK and calls back on the main thread. No mediation adapter is present, so
     * the status lists none.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitializationComplete(new InitializationStatus() {}));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
