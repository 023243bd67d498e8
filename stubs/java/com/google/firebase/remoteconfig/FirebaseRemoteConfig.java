/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
 * here, and neither is a Remote Config server: the values a server would serve are read from a
 * local properties file, named by the system property "remoteconfig.file" (pom.xml points it at
 * stubs/remoteconfig/remote-config.properties). Tasks come from the served play-services-tasks.
 * Only the members the app calls.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The app's config values: the activated values of the last fetchAndActivate, and for keys they
 * lack the defaults set by setDefaultsAsync.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    /**
     * Defaults, kept as strings as Remote Config keeps every value.
     */
    private final Map<String, String> defaults = new HashMap<>();

    /**
     * The values of the last fetch, and those last activated.
     */
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /**
     * Replaces the defaults with the given ones.
     */
    public Task<Void> setDefaultsAsync(Map<String, Object> newDefaults) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : newDefaults.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Reads the served values from the file, each time (the interval is not kept here); they are
     * not in force until activated. With no file set nothing is fetched; an unreadable one fails.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        Properties served = new Properties();
        String file = System.getProperty("remoteconfig.file");
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                served.load(in);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        fetched.clear();
        for (String key : served.stringPropertyNames()) {
            fetched.put(key, served.getProperty(key));
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches, then makes the fetched values the active ones: true when any value was activated.
     */
    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch(0);
        if (!fetch.isSuccessful()) {
            return Tasks.forException(fetch.getException());
        }
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(!active.isEmpty());
    }

    /**
     * The value read as a boolean; false when the key has no value.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    /**
     * The active value, else the default; "" when the key has neither.
     */
    public String getString(String key) {
        String value = active.getOrDefault(key, defaults.get(key));
        return value == null ? "" : value;
    }
}
