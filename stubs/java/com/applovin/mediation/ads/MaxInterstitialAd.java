// Stand-in for the AppLovin MAX SDK (com.applovin), not served here: no ad ever fills.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;

/** A full-screen MAX interstitial for one ad unit; here every load answers no fill. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad; the listener hears, on the main thread, that none filled. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A destroyed ad tells nobody.
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxErrorCode.NO_FILL, "No Fill"));
            }
        });
    }

    /** No ad ever loads here. */
    public boolean isReady() {
        return false;
    }

    /** Shows the loaded ad; none filled, so the listener hears the display failed. */
    public void showAd() {
        if (listener != null) {
            listener.onAdDisplayFailed(null, new MaxError(MaxErrorCode.NO_FILL, "No Fill"));
        }
    }

    /** Releases the ad: no callback comes after this. */
    public void destroy() {
        listener = null;
    }
}
