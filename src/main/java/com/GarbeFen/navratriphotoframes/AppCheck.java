/*
 * Application class that runs once per process before any activity. It installs MultiDex in
 * attachBaseContext. Then onCreate initializes the mobile ads SDK, Firebase and the Firebase
 * realtime client, registers Remote Config defaults, starts a fetch and creates AppOpenManager.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.firebase.client.Firebase;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class AppCheck extends Application {
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override

    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new FirstAdsInitListener());

        // Initialize Firebase
        FirebaseApp.initializeApp(this);
        // The realtime client needs its Android context before any new Firebase(...) reference is
        // made, such as the banner listener in Activity_MyCreationView.
        Firebase.setAndroidContext(getApplicationContext());

        // Fetch Firebase Remote Config
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        // These defaults answer Remote Config reads until fetched values are activated.
        defaults.put("force_update_required", false);
        defaults.put("force_update_current_version", "1.0.0");
        defaults.put("force_update_store_url", "https://play.google.com/store/apps/details?id=" + getPackageName());
        mFirebaseRemoteConfig.setDefaultsAsync(defaults);
        // Fetched values are cached for 60 seconds. RemoteConfigFetchListener activates them on
        // success.
        mFirebaseRemoteConfig.fetch(60).addOnCompleteListener(new RemoteConfigFetchListener(mFirebaseRemoteConfig));

        // Admob init
        MobileAds.initialize(this, new AdsInitCompleteListener());
        // appopen init
        new AppOpenManager(this);

    }

    public static final int initialFlag = 0;

}
