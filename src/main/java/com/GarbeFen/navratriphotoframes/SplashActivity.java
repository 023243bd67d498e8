/*
 * Starts the app: sets up Firebase and the ad manager, then after a fixed six-second wait either
 * shows an app-open ad or goes straight to MainActivity. Three live database listeners feed that
 * choice: one stores the ad interval in preferences, one loads an interstitial, and one loads an
 * app-open ad. Each load callback only fills a field, and the delayed runnable reads those fields
 * to choose the path. MainActivity is started either from the runnable or from the app-open ad's
 * dismiss or failure callback, and onDestroy removes all three listeners.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;

import java.util.Arrays;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set by fetchAd's load callback and cleared after the ad is dismissed; isAdAvailable is just
     * a null check on it.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback openAdCallback;
    public String adUnitId;
    /**
     * Static, so it outlives this activity instance within the process; it is set when an app-open
     * ad appears and reset when that ad is dismissed.
     */
    public static boolean appOpenShown;
    /**
     * Filled asynchronously by LoadAds; it stays null if no unit id arrives or if the load has not
     * finished when the delayed runnable runs.
     */
    public InterstitialAd interstitialAd;
    /**
     * The database listeners this screen added, removed when it is destroyed.
     */
    public ValueEventListener counterListener, interstitialListener, appOpenListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        // Both Firebase setups run before any Firebase reference is built below, because the
        // client needs its Android context set first.
        FirebaseApp.initializeApp(this);
        Firebase.setAndroidContext(getApplicationContext());
        G_AdsManager.getInstance().init(this);

        Firebase reference = new Firebase(adsimp.counter);
        counterListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String counter = snapshot.getValue(String.class);
                Log.d("adsid", "onDataChange: " + counter);
                if (counter != null && !counter.isEmpty()) {

                    // The value must be a decimal integer. For example, "3" stores interval 3 and
                    // showAds 1. An absent, empty or non-numeric value leaves both settings
                    // unchanged.
                    try {
                        PreferClassG.setInteger(getApplicationContext().getApplicationContext(), PreferClassG.interval, Integer.parseInt(counter));
                        PreferClassG.setInteger(getApplicationContext().getApplicationContext(), PreferClassG.showAds, 1);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });

        // Both calls only register listeners and return at once; the ads arrive later, if at all,
        // so the 6000 ms delay is the only time they get before the decision.
        LoadAds();
        fetchAd();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: if no app-open ad has loaded within the 6 s, appOpenAd is null and this
                // branch runs, going to MainActivity when the device is online.
                if (appOpenShown || !isAdAvailable()) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // A null active network counts as offline.
                    boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
                    if (isConnected) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        // MainActivity is started first, then the interstitial is shown on top if
                        // one loaded, and then the splash finishes.
                        if (interstitialAd != null) {
                            interstitialAd.show(SplashActivity.this);
                        }
                        finish();
                    } else {
                        // When offline the splash stays open with only a toast, since the runnable
                        // is posted once.
                        Toast.makeText(SplashActivity.this, "Please Check your connectivity", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
                    if (isConnected) {
                        // Online with a loaded, unshown app-open ad: that ad's callbacks start
                        // MainActivity, not this branch.
                        showAdIfAvailable();

                    } else {
                        Toast.makeText(SplashActivity.this, "Please Check your connectivity", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, 6000);
    }

    public void LoadAds() {


        // Every change to the adsimp.SplashActivityInterstitial value starts a new load, which
        // replaces interstitialAd when it completes.
        Firebase firebase = new Firebase(adsimp.SplashActivityInterstitial);
        interstitialListener = firebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String unitId = snapshot.getValue(String.class);
                if (unitId != null && !unitId.isEmpty()) {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // The configuration is applied globally through MobileAds before the load is
                    // requested.
                    RequestConfiguration configuration =
                            new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("1ABB333B1D367A754D4BB17B8CBC845F")).build();
                    MobileAds.setRequestConfiguration(configuration);

                    InterstitialAd.load(getApplicationContext(), unitId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd intersti) {
                            interstitialAd = intersti;
                            // The dismiss callback is empty, so closing the interstitial leaves
                            // the user on the screen beneath it.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        }
                    });
                }

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }

    /**
     * The early return skips all of this while an ad is already held. Called from onCreate and
     * again whenever showAdIfAvailable cannot show an ad.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        // Built once per call and reused for every load the listener below starts; it only stores
        // the loaded ad.
        openAdCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        };
        // This single request object is captured by the listener and reused for each load, and
        // each load asks for a portrait ad.
        AdRequest request = new AdRequest.Builder().build();


        Firebase firebase = new Firebase(adsimp.AppOpen);
        appOpenListener = firebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                adUnitId = snapshot.getValue(String.class);
                // An absent or empty unit id skips loading, and appOpenAd stays null.
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    AppOpenAd.load(
                            getApplicationContext(), adUnitId, request,
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, openAdCallback);
                }
                Log.d("firebasedataget", "Openads: " + adUnitId);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }


    /**
     * Shows the ad only when none has shown yet and one is loaded; otherwise it calls fetchAd for
     * another.
     */
    public void showAdIfAvailable() {

        if (!appOpenShown && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            // Every callback path moves on to MainActivity except onAdShowedFullScreenContent,
            // which only marks the ad as shown.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing both the ad and the flag after dismissal lets a later
                            // showAdIfAvailable call fetch and show a new ad.
                            appOpenAd = null;
                            appOpenShown = false;
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            Log.d("AppOpenManager", "error in loadingtwo");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            appOpenShown = true;
                        }
                    };
            // The callback is attached before show() so the showed, dismissed and failed events
            // all reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(SplashActivity.this);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            fetchAd();
        }

    }


    /**
     * Checks only that an ad object is held; no age or expiry is tracked.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each removal builds a fresh reference to the path its listener was added on and matches
        // by the stored listener object.
        new Firebase(adsimp.counter).removeEventListener(counterListener);
        new Firebase(adsimp.SplashActivityInterstitial).removeEventListener(interstitialListener);
        new Firebase(adsimp.AppOpen).removeEventListener(appOpenListener);
    }


}
