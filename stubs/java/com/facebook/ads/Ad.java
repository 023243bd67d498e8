// Stand-in for Meta Audience Network (com.facebook.ads), not served here: no ad ever fills.
package com.facebook.ads;

/** Any Audience Network ad (interstitial, banner); listeners are told which one. */
public interface Ad {
}
