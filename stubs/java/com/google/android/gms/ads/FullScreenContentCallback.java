// Stand-in for Google Mobile Ads (AdMob), not served here: no ad ever fills.
package com.google.android.gms.ads;

/** Events of a full-screen ad (interstitial, app open); override the ones wanted. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
