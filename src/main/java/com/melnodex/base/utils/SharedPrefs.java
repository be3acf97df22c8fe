/*
 * Boolean flags kept in the default preferences of App's context, fetched anew on each call.
 */
package com.melnodex.base.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2dx.javascript.App;

/**
 * The app's default preferences.
 */
public class SharedPrefs {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() saves in the background; a read made right after already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }
}
