// Stand-in for Google Mobile Ads (AdMob), not served here: no ad ever fills.
package com.google.android.gms.ads.initialization;

/** The outcome of MobileAds.initialize. With no mediation adapters here it lists none. */
public interface InitializationStatus {
}
