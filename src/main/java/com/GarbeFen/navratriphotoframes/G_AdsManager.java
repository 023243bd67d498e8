package com.GarbeFen.navratriphotoframes;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * The app's one ad manager. The screens read "network+unit id" values from the database and
 * call the matching method here: AdMob ("mob"), Meta Audience Network ("fb"), Unity Ads
 * ("unity") or AppLovin MAX ("applovin", "applovinnative"). It holds the ads it loads until
 * destroy().
 */
public class G_AdsManager {
    public static final String TAG = "G_AdsManager";

    private static G_AdsManager instance;

    /** The application context, kept by init. */
    public Context context;
    /** Told when the interstitial shown by showInterstitialAd goes away (or fails to show). */
    public AdCloseListener closeListener;

    // Interstitials, one per network; Unity keeps only the id of its loaded placement.
    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd metaInterstitial;
    public String unityPlacementId;
    public MaxInterstitialAd maxInterstitial;

    // Banners and native ads, held so destroy() can release them.
    public AdView adMobBanner;
    public com.facebook.ads.AdView metaBanner;
    public BannerView unityBanner;
    public MaxAdView maxBanner;
    public MaxAdView maxMrec;
    public NativeAd adMobNative;
    public MaxNativeAdLoader maxNativeLoader;

    /** What the caller runs once an interstitial is over, e.g. opening the next screen. */
    public interface AdCloseListener {
        void onAdClosed();
    }

    /** Carries the manager to AdClosedCallback, which reads and clears its fields. */
    public static class InterstitialHolder {
        public final G_AdsManager outer;

        public InterstitialHolder(G_AdsManager outer) {
            this.outer = outer;
        }
    }

    public static G_AdsManager getInstance() {
        if (instance == null) {
            instance = new G_AdsManager();
        }
        return instance;
    }

    /** Destroys the ads the manager holds and drops it, so the next getInstance() starts clean. */
    public static void destroy() {
        if (instance == null) {
            return;
        }
        if (instance.metaInterstitial != null) {
            instance.metaInterstitial.destroy();
        }
        if (instance.maxInterstitial != null) {
            instance.maxInterstitial.destroy();
        }
        if (instance.adMobBanner != null) {
            instance.adMobBanner.destroy();
        }
        if (instance.metaBanner != null) {
            instance.metaBanner.destroy();
        }
        if (instance.unityBanner != null) {
            instance.unityBanner.destroy();
        }
        if (instance.maxBanner != null) {
            instance.maxBanner.destroy();
        }
        if (instance.maxMrec != null) {
            instance.maxMrec.destroy();
        }
        if (instance.adMobNative != null) {
            instance.adMobNative.destroy();
        }
        if (instance.maxNativeLoader != null) {
            instance.maxNativeLoader.destroy();
        }
        instance = null;
    }

    /** Keeps the application context and initializes the four networks' SDKs. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        MobileAds.initialize(this.context, status -> Log.d(TAG, "AdMob initialized"));
        AudienceNetworkAds.initialize(this.context);
        UnityAds.initialize(this.context, this.context.getString(R.string.unity_game_id), false);
        AppLovinSdk.getInstance(this.context).setMediationProvider("max");
        AppLovinSdk.getInstance(this.context).initializeSdk(configuration -> Log.d(TAG, "AppLovin initialized"));
    }

    // ---- Interstitials ----

    /** Loads an AdMob interstitial; once loaded, AdClosedCallback reports its dismissal. */
    public void loadInterstitialAd(Activity activity, String id) {
        InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                adMobInterstitial = interstitialAd;
                adMobInterstitial.setFullScreenContentCallback(new AdClosedCallback(new InterstitialHolder(G_AdsManager.this)));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "AdMob interstitial: " + loadAdError.getMessage());
            }
        });
    }

    /** Loads a Meta interstitial; its dismissal runs the close listener. */
    public void MetaInterstitial(Activity activity, String id) {
        metaInterstitial = new com.facebook.ads.InterstitialAd(activity, id);
        metaInterstitial.loadAd(metaInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                closeListener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.d(TAG, "Meta interstitial: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /** Loads a Unity interstitial placement; once loaded its id is kept for showing. */
    public void UnityDisplayInterstitialAd(Activity activity, String id) {
        UnityAds.load(id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                unityPlacementId = placementId;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.d(TAG, "Unity interstitial: " + message);
            }
        });
    }

    /** Loads an AppLovin MAX interstitial; its hiding or display failure runs the close listener. */
    public void loadMaxInterstitial(Activity activity, String id) {
        maxInterstitial = new MaxInterstitialAd(id, activity);
        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                closeListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(TAG, "MAX interstitial: " + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                closeListener.onAdClosed();
            }
        });
        maxInterstitial.loadAd();
    }

    /**
     * Keeps the listener and shows whichever interstitial is loaded; its dismissal or failure to
     * show calls onAdClosed(). With none loaded, onAdClosed() runs at once.
     */
    public void showInterstitialAd(Activity activity, AdCloseListener listener) {
        closeListener = listener;
        if (adMobInterstitial != null) {
            adMobInterstitial.show(activity);
        } else if (metaInterstitial != null && metaInterstitial.isAdLoaded()) {
            // show() returns false when the ad cannot be shown.
            if (!metaInterstitial.show()) {
                closeListener.onAdClosed();
            }
        } else if (unityPlacementId != null) {
            // A Unity placement is shown once per load.
            String shownPlacementId = unityPlacementId;
            unityPlacementId = null;
            UnityAds.show(activity, shownPlacementId, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    closeListener.onAdClosed();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    closeListener.onAdClosed();
                }
            });
        } else if (maxInterstitial != null && maxInterstitial.isReady()) {
            maxInterstitial.showAd();
        } else {
            closeListener.onAdClosed();
        }
    }

    // ---- Banners: each goes into the activity's FrameLayout R.id.banner_container ----

    /** AdMob banner (320x50). */
    public void loadBanner(Activity activity, String id) {
        adMobBanner = new AdView(activity);
        adMobBanner.setAdUnitId(id);
        adMobBanner.setAdSize(AdSize.BANNER);
        FrameLayout container = activity.findViewById(R.id.banner_container);
        container.removeAllViews();
        container.addView(adMobBanner);
        adMobBanner.loadAd(new AdRequest.Builder().build());
    }

    /** Meta banner, 50 dp high. */
    public void MetaBannerShow(Activity activity, String id) {
        metaBanner = new com.facebook.ads.AdView(activity, id, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        FrameLayout container = activity.findViewById(R.id.banner_container);
        container.removeAllViews();
        container.addView(metaBanner);
        metaBanner.loadAd();
    }

    /** Unity banner (320x50). */
    public void loadunityBanner(Activity activity, String id) {
        unityBanner = new BannerView(activity, id, new UnityBannerSize(320, 50));
        FrameLayout container = activity.findViewById(R.id.banner_container);
        container.removeAllViews();
        container.addView(unityBanner);
        unityBanner.load();
    }

    /** AppLovin MAX banner: full width, 50 dp high, as MAX asks the app to size it. */
    public void showBannerMax(Activity activity, String id) {
        maxBanner = new MaxAdView(id, activity);
        float density = activity.getResources().getDisplayMetrics().density;
        maxBanner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        FrameLayout container = activity.findViewById(R.id.banner_container);
        container.removeAllViews();
        container.addView(maxBanner);
        maxBanner.loadAd();
    }

    // ---- Native ads and MREC: each goes into the FrameLayout passed ----

    /** AdMob native ad, shown with its headline once loaded. */
    public void showNativeAds(Activity activity, FrameLayout container, String id) {
        new AdLoader.Builder(activity, id)
                .forNativeAd(nativeAd -> {
                    adMobNative = nativeAd;
                    NativeAdView adView = new NativeAdView(activity);
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    adView.addView(headline);
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "AdMob native: " + loadAdError.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** AppLovin MAX MREC (300x250 dp); the view shows its ad once loaded. */
    public void loadMREC(Activity activity, FrameLayout container, String id) {
        maxMrec = new MaxAdView(id, MaxAdFormat.MREC, activity);
        float density = activity.getResources().getDisplayMetrics().density;
        maxMrec.setLayoutParams(new FrameLayout.LayoutParams((int) (300 * density), (int) (250 * density)));
        container.removeAllViews();
        container.addView(maxMrec);
        maxMrec.loadAd();
    }

    /** AppLovin MAX native ad, its rendered view shown once loaded. */
    public void loadNativeMax(Activity activity, FrameLayout container, String id) {
        maxNativeLoader = new MaxNativeAdLoader(id, activity);
        maxNativeLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                container.removeAllViews();
                container.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(TAG, "MAX native: " + error.getMessage());
            }
        });
        maxNativeLoader.loadAd();
    }
}
