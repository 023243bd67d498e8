/*
 * Exposes string constants whose values come from native methods in a loaded library; each public
 * static final field is filled once, at class initialization, by calling the matching native
 * method. StartActivity passes Festival, NativeAds and StartActivityInterstitial to Firebase as
 * database locations.
 */
package com.GarbeFen.navratriphotoframes;

public class adsimp {
    static {
        // The static block precedes the field initializers, and Java runs them in textual order,
        // so the library is loaded before any native method is called; if loading fails, class
        // initialization fails.
        System.loadLibrary("hello-jni");
    }
    public static final String Festival=Festival();
    public static final String AppOpen=AppOpen();
    public static final String Adslink=Adslink();
    public static final String AdsStatus=AdsStatus();
    public static final String NativeAds=NativeAds();
    public static final String BanerAds=BanerAds();
    public static final  String SplashActivityInterstitial = SplashActivityInterstitial();
    public static final String StartActivityInterstitial = StartActivityInterstitial();
    public static final String OtherOptionActivityInterstitial =OtherOptionActivityInterstitial();
    public static final String FrameTypeActivityInterstitial =FrameTypeActivityInterstitial();
    public static final  String SqureEditoneActivityInterstitial= SqureEditoneActivityInterstitial();
    public static final  String counter= counter();

    public static native String AppOpen();
    public static native String Festival();
    public static native String counter();
    public static native String NativeAds();
    public static native String SplashActivityInterstitial();
    public static native String Adslink();
    public static native String AdsStatus();
    public static native String BanerAds();
    public static native String StartActivityInterstitial();
    public static native String FrameTypeActivityInterstitial();
    public static native String SqureEditoneActivityInterstitial();
    public static native String OtherOptionActivityInterstitial();
}
