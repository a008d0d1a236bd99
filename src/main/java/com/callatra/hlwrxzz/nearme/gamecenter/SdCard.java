/*
 * Stores and reads booleans by key in a private SharedPreferences file named "sdcard"; a key never
 * set reads as false.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Booleans kept by key in the app's SharedPreferences.
 */
public class SdCard {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("sdcard", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but the new value can be read at once.
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
