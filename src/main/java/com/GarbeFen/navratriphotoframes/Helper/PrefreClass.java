/*
 * Reads and writes string, boolean and int values in one private SharedPreferences file through
 * static methods, each taking a Context to open that file. Setters use apply(), which updates the
 * in-memory copy at once and writes to disk in the background, so a getter called right after sees
 * the new value. Each getter checks contains() first, so an absent key gives a fixed fallback: ""
 * for strings, the caller's Default in getDefault, true for booleans and 0 for ints. The public
 * static fields hold key names for callers to pass in.
 */
package com.GarbeFen.navratriphotoframes.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefreClass {

    /**
     * Each key constant's value equals its field name; the fields are not final, so reassigning
     * one changes the key for every later caller.
     */
    public static String FestivalOption = "FestivalOption";
    public static String AllClick = "AllClick";

    public static String MainAppopen = "MainAppopen";
    public static String MainInterstitial = "MainInterstitial";
    public static String MainBanner = "MainBanner";
    public static String MainNative = "MainNative";

    public static void setString(Context context, String Key, String value){
        // The file name and mode must stay identical in every method here, or getters would read a
        // different file from the one the setters write.
        SharedPreferences preferences = context.getSharedPreferences("ShepardZonenavratriphotoframes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Key, value);
        editor.apply();
    }

    public static String getString(Context context, String Key) {
        String response = "";
        SharedPreferences preferences = context.getSharedPreferences("ShepardZonenavratriphotoframes", Context.MODE_PRIVATE);
        if (preferences.contains(Key)) {
            response = preferences.getString(Key, "");
        }
        return response;
    }

    public static String getDefault(Context context, String Key, String Default) {
        String response = "";
        SharedPreferences preferences = context.getSharedPreferences("ShepardZonenavratriphotoframes", Context.MODE_PRIVATE);
        if (preferences.contains(Key)) {
            response = preferences.getString(Key, Default);
        } else {
            response = Default;
        }
        return response;
    }

    public static void setBoolean(Context context, String Key, Boolean value){
        SharedPreferences preferences = context.getSharedPreferences("ShepardZonenavratriphotoframes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Key, value);
        editor.apply();
    }

    public static Boolean getBoolean(Context context, String Key) {
        // Starts as true, so an absent key reads as true and callers cannot tell an unset flag
        // from one set to true.
        Boolean response = true;
        SharedPreferences preferences = context.getSharedPreferences("ShepardZonenavratriphotoframes", Context.MODE_PRIVATE);
        if (preferences.contains(Key)) {
            response = preferences.getBoolean(Key, true);
        }
        return response;
    }

    public static void setInt(Context context, String Key, int value){
        SharedPreferences preferences = context.getSharedPreferences("ShepardZonenavratriphotoframes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Key, value);
        editor.apply();
    }

    // Missing keys read as 0; stored keys fall back to 1.
    public static int getInt(Context context, String Key) {
        int response = 0;
        SharedPreferences preferences = context.getSharedPreferences("ShepardZonenavratriphotoframes", Context.MODE_PRIVATE);
        if (preferences.contains(Key)) {
            response = preferences.getInt(Key, 1);
        }
        return response;
    }

}
