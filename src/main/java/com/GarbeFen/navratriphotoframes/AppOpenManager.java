/*
 * Shows an app-open ad when the app process comes to the foreground, and keeps one loaded ad
 * cached between showings. The constructor registers the instance for activity callbacks and for
 * process lifecycle events. The activity callbacks track the activity on screen, and process
 * ON_START calls showAdIfAvailable. When no ad is cached, fetchAd reads an ad unit id from the
 * database and loads an ad into appOpenAd through loadCallback. Dismissing a shown ad clears the
 * cache and fetches again. The static isShowingAd flag keeps a second ad from opening while one is
 * on screen.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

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

import java.util.Arrays;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The cached ad. Null means none is ready, which is what isAdAvailable reports and what lets
     * fetchAd start a load.
     */
    public AppOpenAd appOpenAd = null;
    public
    AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public
    Activity currentActivity;
    public
    String adUnitId;
    /**
     * The database listener of the last fetch, which the next fetch replaces.
     */
    public ValueEventListener unitIdListener;

    /**
     * Static, so it is shared by every instance. It is true from onAdShowedFullScreenContent until
     * the ad is dismissed.
     */
    public static boolean isShowingAd = false;

    public
    final AppCheck application;

    /**
     * Must be given the application, because both registrations made here need it to deliver
     * callbacks.
     */
    public AppOpenManager(AppCheck myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing while an ad is cached. Otherwise it puts a database listener in place of the
     * last fetch's, which stays attached, so every later change of the stored value starts a new
     * load.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        // A new callback on each fetch. It stores the ad on success, so a later showAdIfAvailable
        // can display it.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };

        AdRequest request = new AdRequest.Builder().build();
        // This configuration applies process-wide and is set before any load starts.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("EAEE281B4B21B7ED7683E8AC8F201525", "3E1EAE11BE757ECE235341E4CB28B166")).build();
        MobileAds.setRequestConfiguration(configuration);
        Firebase databaseReference = new Firebase(adsimp.AppOpen);

        // Detaching the previous listener leaves only one attached. Otherwise each fetch would add
        // another, and one value change would start one load per listener.
        if (unitIdListener != null) {
            databaseReference.removeEventListener(unitIdListener);
        }
        unitIdListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                adUnitId = dataSnapshot.getValue(String.class);

                // An absent or empty stored value skips loading, leaving no ad cached.
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    // The load is asynchronous and appOpenAd is set later in loadCallback. Until
                    // then isAdAvailable stays false, so another fetch can start in between.
                    AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                }
                Log.d("firebasedataget", "Openads: " + adUnitId);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });


    }

    /**
     * Process ON_START fires when the app's first activity starts after all of its activities were
     * stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    public void showAdIfAvailable() {
        // Example: while an ad is on screen, isShowingAd is true, so the else branch calls
        // fetchAd. That returns at once, because appOpenAd still holds the shown ad.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Cleared before fetchAd, because a cached ad would make fetchAd
                            // return without loading.
                            appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // The callback is attached before show, so the showed and dismissed events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // No ad was shown, so a load is started for a later foreground.
            fetchAd();
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity is destroyed.
        currentActivity = null;
    }
}
