/*
 * Bridges the Google Mobile Ads full-screen events of an interstitial to the ad manager reached
 * through holder.outer.
 */
package com.GarbeFen.navratriphotoframes;

import com.GarbeFen.navratriphotoframes.G_AdsManager.InterstitialHolder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Notifies the ad manager's close listener when the interstitial goes away.
public final class AdClosedCallback extends FullScreenContentCallback {
    public final InterstitialHolder holder;
    public AdClosedCallback(InterstitialHolder holder) { this.holder = holder; }

    @Override public final void onAdDismissedFullScreenContent() {
        holder.outer.closeListener.onAdClosed();
    }
    @Override public final void onAdFailedToShowFullScreenContent(AdError e) {
        // A failure to show ends like a dismissal, so the close listener runs either way.
        holder.outer.closeListener.onAdClosed();
    }
    @Override public final void onAdShowedFullScreenContent() {
        // The manager's interstitial reference is cleared as soon as the ad is on screen, before
        // it is dismissed.
        holder.outer.adMobInterstitial = null;
    }
}
