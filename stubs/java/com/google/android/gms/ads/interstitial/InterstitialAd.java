// Stand-in for Google Mobile Ads (AdMob), not served here: no ad ever fills
// (unless a test sets testFill).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen interstitial ad, handed to the load callback once it has loaded. */
public abstract class InterstitialAd {
    /**
     * Test-only switch, false by default and set by nothing but a test: while true, load hands
     * back an ad, whose show reports it on screen and whose dismiss() closes it.
     */
    public static boolean testFill = false;

    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Loads an ad for the unit and answers on the main thread: no fill (code 3), or, with
     * testFill set, a loaded ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testFill) {
                loadCallback.onAdLoaded(new InterstitialAd() {});
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                        "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Puts the ad on screen: the callback hears it is showing. */
    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }

    /** Test-only: the user closes the shown ad, and the callback hears it is dismissed. */
    public void dismiss() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
