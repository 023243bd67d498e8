package com.GarbeFen.navratriphotoframes;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Asks Remote Config whether this install must be updated: when force_update_required is true
 * and the installed versionName is not force_update_current_version, the listener gets
 * force_update_store_url. AppCheck sets the three keys' defaults.
 */
public class ForceUpdateChecker {

    /**
     * Told where the update is when one is needed.
     */
    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    public final Context context;
    public OnUpdateNeededListener onUpdateNeededListener;

    public ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
        this.onUpdateNeededListener = onUpdateNeededListener;
        return this;
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (remoteConfig.getBoolean("force_update_required")
                && !remoteConfig.getString("force_update_current_version").equals(getAppVersion())) {
            onUpdateNeededListener.onUpdateNeeded(remoteConfig.getString("force_update_store_url"));
        }
    }

    /**
     * The installed versionName, from the package manager.
     */
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this cannot happen.
            throw new IllegalStateException(e);
        }
    }
}
