/*
 * Keeps one private preferences file in a single instance made by initializeInstance. Each setter
 * writes through apply, so later reads see the value at once while the disk write finishes in the
 * background.
 */
package com.elrino.pptreader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences for remote config values and ad ids. initializeInstance runs in App.onCreate.
 */
public class SharePreferencesManager {
    private static final String PREF_NAME = "share_preferences_manager";
    private static SharePreferencesManager instance;
    private final SharedPreferences preferences;

    private SharePreferencesManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void initializeInstance(Context context) {
        // Later calls are ignored, so the application context of the first caller is the one kept.
        if (instance == null) {
            instance = new SharePreferencesManager(context);
        }
    }

    public static SharePreferencesManager getInstance() {
        // Null until initializeInstance has run.
        return instance;
    }

    public boolean getValueBool(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public void setValueBool(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
