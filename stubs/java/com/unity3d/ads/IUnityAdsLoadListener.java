// Stand-in for the Unity Ads SDK (com.unity3d.ads), not served here: no ad ever fills.
package com.unity3d.ads;

/** The answer to UnityAds.load. */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
