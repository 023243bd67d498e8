// Stand-in for the AppLovin MAX SDK (com.applovin), not served here: no ad ever fills.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;

/** Loads MAX native ads for one ad unit; here every load answers no fill. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads a native ad; the listener hears, on the main thread, that none filled. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A destroyed loader tells nobody.
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(MaxErrorCode.NO_FILL, "No Fill"));
            }
        });
    }

    /** Releases the loader: no callback comes after this. */
    public void destroy() {
        listener = null;
    }
}
