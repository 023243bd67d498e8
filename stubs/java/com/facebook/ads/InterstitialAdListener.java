// Stand-in for Meta Audience Network (com.facebook.ads), not served here: no ad ever fills.
package com.facebook.ads;

/** AdListener plus the interstitial's own events: on screen, and closed. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
