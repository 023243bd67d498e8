// Stand-in for the Unity Ads SDK (com.unity3d.ads), not served here: no ad ever fills.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The SDK's entry point: initialize once, then load and show ads by placement id. */
public final class UnityAds {
    private static boolean initialized;

    /** Initializes the SDK for the game id (test mode serves test ads). */
    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    /** Loads an ad for the placement; the listener hears, on the main thread, that none filled. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill"));
    }

    /**
     * Shows the placement's loaded ad. None is ever loaded here, so the listener hears, on the
     * main thread, that it is not ready.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                        "Placement " + placementId + " is not ready"));
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    /** How a shown ad ended. */
    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }
}
