/*
 * Persists feature switches, screen-variant strings and two integer counters in the preference
 * file named by SharePreferenceUtils.PREFERENCES_NAME, which also holds the first-open flag and
 * language. Each value has a static setter that writes through apply(), which updates the
 * in-memory copy at once, so a getter called right after sees the new value while the disk write
 * finishes in the background. Getters supply a default when the key is unset, so callers may read
 * before any setter has run. Each getter and its setter repeat the same key literal, so renaming
 * one without the other silently splits them.
 */
package com.elrino.pptreader.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RemoteUtils {

    /**
     * Defaults to true until setEnableLanguageOpenApp writes the key; the same default-true
     * pattern holds for the native, full-screen and interstitial flags below.
     */
    public static boolean isEnableLanguageOpenApp(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("enable_language_open_app", true);
    }

    public static void setEnableLanguageOpenApp(Context context, boolean isEnable) {
        context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("enable_language_open_app", isEnable).apply();
    }

    public static boolean isShowNativeLanguageOpenApp(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("native_language_open_app", true);
    }

    public static void setShowNativeLanguageOpenApp(Context context, boolean isEnable) {
        context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("native_language_open_app", isEnable).apply();
    }

    /**
     * This key starts with a capital N, unlike its neighbours, and SharedPreferences keys are
     * case-sensitive, so the setter must keep the exact spelling.
     */
    public static boolean isShowNativeTopList(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("Native_list_file", true);
    }

    public static void setShowNativeTopList(Context context, boolean isEnable) {
        SharedPreferences prefs = context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean("Native_list_file", isEnable).apply();
    }

    public static boolean isReadFileFullScreen(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("read_file_full_screen", true);
    }

    public static void setReadFileFullScreen(Context context, boolean isActive) {
        SharedPreferences prefs = context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean("read_file_full_screen", isActive).apply();
    }

    public static boolean isActivatedInterstitialFileScreen(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("firebase_remote_ads_inter_file", true);
    }

    public static void setIsActivatedInterstitialFileScreen(Context context, boolean isActivated) {
        SharedPreferences prefs = context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean("firebase_remote_ads_inter_file", isActivated).apply();
    }

    public static boolean isActivatedInterstitialTutorialScreen(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("firebase_remote_ads_inter_tutorial", true);
    }

    public static void setIsActivatedInterstitialTutorialScreen(Context context, boolean isActivated) {
        SharedPreferences prefs = context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean("firebase_remote_ads_inter_tutorial", isActivated).apply();
    }

    public static void setUiHomeScreen(Context context, String ui) {
        SharedPreferences prefs = context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString("ui_home", ui).apply();
    }

    /**
     * Returns "new" when no variant has been stored; the value is free text, so callers comparing
     * against it must match case and spelling exactly.
     */
    public static String getUiHomeScreen(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("ui_home", "new");
    }

    public static void setUiLanguageFirstOpenScreen(Context context, String ui) {
        SharedPreferences prefs = context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString("new_ui_language", ui).apply();
    }

    /**
     * The default here is "new1", not "new" as for the home screen variant.
     */
    public static String getUiLanguageFirstOpenScreen(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("new_ui_language", "new1");
    }

    public static void setShouldShowUmp(Context context, boolean shouldShow) {
        SharedPreferences prefs = context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean("enable_ump", shouldShow).apply();
    }

    /**
     * Unlike the other flags this defaults to false, and the primitive result is autoboxed, so the
     * returned Boolean is never null.
     */
    public static Boolean getShouldShowUmp(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("enable_ump", false);
    }

    /**
     * Falls back to 2 when unset, while getInterFileStep falls back to 1.
     */
    public static int getInterFile1stShow(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getInt("inter_file_1stshow", 2);
    }

    /**
     * The key must keep holding an int, because getInt throws ClassCastException if a value of
     * another type is stored under it.
     */
    public static void setInterFile1stShow(Context context, int value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt("inter_file_1stshow", value);
        edit.apply();
    }

    public static int getInterFileStep(Context context) {
        return context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getInt("inter_file_step", 1);
    }

    public static void setInterFileStep(Context context, int value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(SharePreferenceUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt("inter_file_step", value);
        edit.apply();
    }
}
