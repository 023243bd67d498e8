/*
 * adsimp's native methods. Each returns the database location of its value: the database URL
 * (a build setting, DATABASE_URL, pointing at the database this build talks to) followed by "/"
 * and the method's name, e.g. <url>/Festival.
 */
#include <jni.h>

#ifndef DATABASE_URL
#define DATABASE_URL "http://localhost:5123"
#endif

/* One exported function per value: Java_..._adsimp_<name> returns DATABASE_URL "/<name>". */
#define LOCATION(name) \
    JNIEXPORT jstring JNICALL Java_com_GarbeFen_navratriphotoframes_adsimp_##name(JNIEnv *env, jclass clazz) { \
        return (*env)->NewStringUTF(env, DATABASE_URL "/" #name); \
    }

LOCATION(AppOpen)
LOCATION(Festival)
LOCATION(counter)
LOCATION(NativeAds)
LOCATION(SplashActivityInterstitial)
LOCATION(Adslink)
LOCATION(AdsStatus)
LOCATION(BanerAds)
LOCATION(StartActivityInterstitial)
LOCATION(FrameTypeActivityInterstitial)
LOCATION(SqureEditoneActivityInterstitial)
LOCATION(OtherOptionActivityInterstitial)
