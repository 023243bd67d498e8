// Stand-in for the Unity Ads SDK banners (com.unity3d.services.banners), not served here: no ad ever fills.
package com.unity3d.services.banners;

/** A banner size in dp. */
public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
