// Stand-in for Google Mobile Ads (AdMob), not served here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads for one unit; here every load answers no fill. */
public class AdLoader {
    private final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Tells the listener, on the main thread, that no native ad filled. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener = new AdListener() {};

        public Builder(Context context, String adUnitId) {
        }

        /** The listener a filled native ad would go to; none fills here. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
