/*
 * Completion callback for the Remote Config fetch started in AppCheck. On success it logs and
 * calls fetchAndActivate so the fetched values take effect. A failed fetch does nothing and leaves
 * whatever values were already active.
 */
package com.GarbeFen.navratriphotoframes;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final FirebaseRemoteConfig config;

    public RemoteConfigFetchListener(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("AppCheck", "remote config is fetched.");
            this.config.fetchAndActivate();
        }
    }
}
