/*
 * Wraps app state kept in two private SharedPreferences files. PREFERENCES_NAME is shared with
 * RemoteUtils and holds the first-open flag and language. A file called "data" holds the launch
 * counter, rating flag, timeout, sort type, view count and several booleans. Every setter writes
 * with apply(), so a following getter sees the value at once while the disk write finishes later.
 * The rating check works only because inCreaseCount and forceRated write the same "counts" and
 * "rated" keys that isRated reads, and moving a key between the two files would make its getter
 * fall back to the default.
 */
package com.elrino.pptreader.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharePreferenceUtils {
    /**
     * This is in milliseconds, the unit setTimeout stores after multiplying by 1000, so an unset
     * timeout reads as 6 seconds.
     */
    private static final int DEFAULT_TIMEOUT = 6000;
    /**
     * Public so RemoteUtils can open the same file; changing it orphans every value already stored
     * under the old name.
     */
    public static final String PREFERENCES_NAME = "preference_ppt";

    public static boolean isFirstOpenApp(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("first_open_app", true);
    }

    public static void setIsFirstOpenApp(Context context, boolean isFirst) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean("first_open_app", isFirst).apply();
    }

    public static boolean isRated(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // An absent counter reads as 1, matching the starting value inCreaseCount assumes.
        int cout = pre.getInt("counts", 1);
        Log.e("BackPress", "cout:" + cout);
        // The rating prompt is only considered on these launch counts
        if (cout == 1 || cout == 2 || cout == 3 || cout == 4 || cout == 6
                || cout == 8 || cout == 10) {
            // On a listed count the answer is the stored flag, which stays false until forceRated
            // runs; for example, count 6 with no rating gives false.
            return pre.getBoolean("rated", false);
        }
        // Every other count, for example 5 or anything above 10, reports rated, so no prompt is
        // considered.
        return true;
    }

    public static void inCreaseCount(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        // The first call with no stored count writes 2, since the missing value is read as 1.
        edit.putInt("counts", pre.getInt("counts", 1) + 1);
        edit.apply();
    }

    /**
     * Once this is set, isRated returns true for every count, because both of its branches then
     * yield true.
     */
    public static void forceRated(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("rated", true);
        editor.apply();
    }

    public static void setTimeout(Context context, int timeout) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        // Takes seconds and stores milliseconds: setTimeout(context, 5) stores 5000, which
        // getTimeout returns unchanged.
        editor.putInt("timeout", timeout * 1000);
        editor.apply();
    }

    public static int getTimeout(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return pre.getInt("timeout", DEFAULT_TIMEOUT);
    }

    public static void setNotifyDownload(Context context, boolean isDownload) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("notify_download_file", isDownload);
        editor.apply();
    }

    public static boolean getNotifyDownload(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return pre.getBoolean("notify_download_file", false);
    }

    public static void setType(Context context, int type) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt("data_type_sort", type);
        editor.apply();
    }

    /**
     * Defaults to 0; callers that count views must read, add and write back through
     * setNumberViewFile themselves.
     */
    public static int getNumberViewFile(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return pre.getInt("data_number_view_file", 0);
    }

    public static void setNumberViewFile(Context context, int number) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt("data_number_view_file", number);
        editor.apply();
    }

    public static int getType(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Returns 0 until setType has stored a sort type.
        return pre.getInt("data_type_sort", 0);
    }

    public static void setJoinApp(Context context, boolean isJoin) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("join", isJoin).apply();
    }

    public static boolean getJoinApp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("join", false);
    }

    public static void setStartService(Context context, boolean isStarted) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("is_start_service", isStarted);
        editor.apply();
    }

    public static boolean isStartServiceDownload(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return pre.getBoolean("is_start_service", false);
    }

    public static void setLanguage(Context context, String language) {
        SharedPreferences pre = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        pre.edit().putString("language", language).apply();
    }

    /**
     * Kept in PREFERENCES_NAME, not "data", and falls back to "en" when unset.
     */
    public static String getLanguage(Context context) {
        SharedPreferences pre = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return pre.getString("language", "en");
    }

    public static void setRemoteAdsResume(Context context, boolean isActivated) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("firebase_remote_ads_open_resume", isActivated);
        editor.apply();
    }

    public static boolean getRemoteAdsResume(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Defaults to true, while the join, notify-download and start-service booleans in "data"
        // default to false.
        return pre.getBoolean("firebase_remote_ads_open_resume", true);
    }

    public static void setIsShowLanguageFirstOpen(Context context, boolean isShow) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("is_show_language_first_open", isShow);
        editor.apply();
    }

    public static boolean isShowLanguageFirstOpen(Context context) {
        SharedPreferences pre = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return pre.getBoolean("is_show_language_first_open", true);
    }
}
