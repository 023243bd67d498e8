// Stand-in for Meta Audience Network (com.facebook.ads), not served here: no ad ever fills.
package com.facebook.ads;

/** Load and interaction events of an ad. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
