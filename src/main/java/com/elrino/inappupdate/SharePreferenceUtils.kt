/*
 * Keeps a count of how often the update dialog was shown, in a private preferences file.
 * initSharedPreferences must be called before either accessor, because touching the lateinit field
 * earlier throws; the count reads 0 until first written.
 */
package com.elrino.inappupdate

import android.content.Context
import android.content.SharedPreferences

object SharePreferenceUtils {
    private const val PREFERENCES_NAME = "in_app_update"
    private const val KEY_TIMES_SHOWED_UPDATE_DIALOG = "times_showed_update_dialog"

    private lateinit var preferences: SharedPreferences

    fun initSharedPreferences(context: Context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    fun getTimesShowedUpdateDialog(): Int = preferences.getInt(KEY_TIMES_SHOWED_UPDATE_DIALOG, 0)

    fun setTimesShowedUpdateDialog(times: Int) {
        preferences.edit().putInt(KEY_TIMES_SHOWED_UPDATE_DIALOG, times).apply()
    }
}
