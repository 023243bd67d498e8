// Stand-in for Google Mobile Ads (AdMob), not served here: no ad ever fills.
package com.google.android.gms.ads.nativead;

/** A loaded native ad: its assets, shown by the app in a NativeAdView. None fills here. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract void destroy();

    /** Receives a native ad from AdLoader once it has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
