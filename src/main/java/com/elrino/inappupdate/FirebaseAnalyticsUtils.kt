/*
 * Logs a show_optional_update analytics event holding the given version code. init must run first
 * to obtain the FirebaseAnalytics instance; before that, the null-safe call makes each event call
 * do nothing.
 */
package com.elrino.inappupdate

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsUtils {
    private const val EVENT_SHOW_OPTIONAL_UPDATE = "show_optional_update"
    private const val VERSION_CODE = "version_code"

    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun eventShowOptionalUpdate(versionCode: Int) {
        val bundle = Bundle()
        bundle.putInt(VERSION_CODE, versionCode)
        firebaseAnalytics?.logEvent(EVENT_SHOW_OPTIONAL_UPDATE, bundle)
    }
}
