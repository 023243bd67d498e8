/*
 * Stores and reads integer settings in the private "AdsID" preferences file under keys such as
 * interval and showAds. A read of an absent key gives 0 from getInt and 3 from getInterval.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer settings stored in the private "AdsID" preferences file.
 */
public class PreferClassG {

    public static String interval = "interval";
    public static String showAds = "showAds";

    public static void setInteger(Context context, String Key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("AdsID", Context.MODE_PRIVATE).edit();
        editor.putInt(Key, value);
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        editor.apply();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("AdsID", Context.MODE_PRIVATE);
        if (preferences.contains(key)) {
            return preferences.getInt(key, 0);
        }
        return 0;
    }

    public static int getInterval(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("AdsID", Context.MODE_PRIVATE);
        if (preferences.contains(key)) {
            return preferences.getInt(key, 3);
        }
        return 3;
    }

}
