/*
 * Coordinates Play in-app update prompts. setupInAppUpdate stores the style and a cap on optional
 * prompts, and it must run first because it initialises preferences and analytics. checkUpdateApp
 * then asks AppUpdate for an update, and in the listener either starts the flow at once or marks
 * it pending. The shared flags isShowingTriggerActivity, isShowingAd and isPendingShowInappUpdate,
 * which callers set as screens and ads change, decide which of these happens.
 * checkUpdateAppByRestartIfNeed retries a pending prompt, and onCheckResultUpdate prompts again
 * when a force update returns a non-OK result.
 */
package com.elrino.inappupdate

import android.app.Activity
import android.content.Context
import android.util.Log
import com.elrino.inappupdate.listener.AppUpdateListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import java.lang.ref.WeakReference

class AppUpdateManager {
    /**
     * Any value other than the force or optional constants makes checkUpdateApp do nothing beyond
     * resetting its flags.
     */
    var styleUpdate: String = STYLE_OFF_UPDATE
        private set
    /**
     * The cap is compared with the count stored in SharePreferenceUtils, so with 2 the optional
     * prompt appears while the stored count is 0 or 1.
     */
    private var timesShowUpdateDialog = 1
    var isStartSessionFromOtherApp = false
    var isShowingTriggerActivity = false
    var isShowingAd = false
    var isPendingShowInappUpdate = false
    /**
     * Reset only by setupInAppUpdate, so the optional prompt shows at most once between setups.
     */
    private var isShowedOptionalUpdateDialogInSession = false

    /**
     * Held weakly because the companion keeps the manager alive; if the activity is collected,
     * get() returns null and the !! dereferences throw.
     */
    private var triggerActivity: WeakReference<Activity>? = null

    companion object {
        const val STYLE_OFF_UPDATE = "off_pop_up_update"
        const val STYLE_FORCE_UPDATE = "force_update"
        const val STYLE_OPTIONAL_UPDATE = "optional_update"

        const val TAG = "AppUpdateManager"

        /**
         * Created lazily on first getInstance call without synchronisation.
         */
        private var appUpdateManager: AppUpdateManager? = null
        fun getInstance(): AppUpdateManager {
            if (appUpdateManager == null) {
                appUpdateManager = AppUpdateManager()
            }
            return appUpdateManager!!
        }
    }

    fun setupInAppUpdate(context: Context, style: String, times: Int) {
        this.styleUpdate = style
        this.timesShowUpdateDialog = times
        this.isShowedOptionalUpdateDialogInSession = false
        SharePreferenceUtils.initSharedPreferences(context)
        FirebaseAnalyticsUtils.init(context)
    }

    fun checkUpdateApp(activity: Activity, onShowInAppUpdate: () -> Unit) {
        Log.e(TAG, "checkUpdateApp: $styleUpdate ")
        // Stored so that onCheckResultUpdate can re-run the check later without being given an
        // activity.
        this.triggerActivity = WeakReference(activity)
        isShowingTriggerActivity = true
        isShowingAd = false
        isPendingShowInappUpdate = false

        when (styleUpdate) {
            STYLE_FORCE_UPDATE -> {
                AppUpdate.checkForAppUpdate(triggerActivity!!.get()!!, object : AppUpdateListener {
                    override fun onConfirmUpdate(appUpdateInfo: AppUpdateInfo) {
                        try {
                            Log.i(
                                TAG,
                                "isShowingTriggerActivity: $isShowingTriggerActivity & isShowingAd: $isShowingAd"
                            )
                            // The prompt shows only when the trigger screen is visible and no ad
                            // covers it; otherwise it is marked pending for
                            // checkUpdateAppByRestartIfNeed.
                            if (isShowingTriggerActivity && !isShowingAd) {
                                isPendingShowInappUpdate = false
                                onShowInAppUpdate()
                                // The force branch passes true here, where the optional branch
                                // passes false.
                                AppUpdate.startAppUpdate(
                                    triggerActivity!!.get()!!,
                                    appUpdateInfo,
                                    true
                                )
                            } else {
                                isPendingShowInappUpdate = true
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "onConfirmUpdate: ", e)
                            // A failure, such as a collected activity, also leaves the prompt
                            // pending so a later retry can show it.
                            isPendingShowInappUpdate = true
                        }
                    }

                })
            }
            STYLE_OPTIONAL_UPDATE -> {
                AppUpdate.checkForAppUpdate(triggerActivity!!.get()!!, object : AppUpdateListener {
                    override fun onConfirmUpdate(appUpdateInfo: AppUpdateInfo) {
                        // Optional prompts are suppressed for sessions that other apps opened.
                        if (isStartSessionFromOtherApp) return
                        if (isShowedOptionalUpdateDialogInSession) return
                        if (SharePreferenceUtils.getTimesShowedUpdateDialog() < timesShowUpdateDialog) {
                            if (isShowedOptionalUpdateDialogInSession) return

                            try {
                                Log.i(
                                    TAG,
                                    "isShowingTriggerActivity: $isShowingTriggerActivity & isShowingAd: $isShowingAd"
                                )
                                if (isShowingTriggerActivity && !isShowingAd) {
                                    // Set before the flow starts, so a second confirmation in the
                                    // same session returns early.
                                    isShowedOptionalUpdateDialogInSession = true
                                    isPendingShowInappUpdate = false
                                    onShowInAppUpdate()
                                    val versionCode = appUpdateInfo.availableVersionCode()
                                    FirebaseAnalyticsUtils.eventShowOptionalUpdate(versionCode)
                                    // The count rises before the flow starts, so a dismissed
                                    // prompt still counts toward timesShowUpdateDialog.
                                    SharePreferenceUtils.setTimesShowedUpdateDialog(
                                        SharePreferenceUtils.getTimesShowedUpdateDialog() + 1
                                    )
                                    AppUpdate.startAppUpdate(
                                        triggerActivity!!.get()!!,
                                        appUpdateInfo,
                                        false
                                    )
                                } else {
                                    isPendingShowInappUpdate = true
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "onConfirmUpdate: ", e)
                                isPendingShowInappUpdate = true
                            }
                        }
                    }
                })
            }
        }
    }

    fun checkUpdateAppByRestartIfNeed(activity: Activity, onShowInAppUpdate: () -> Unit) {
        // This does nothing unless an earlier confirmation was deferred or failed.
        if (isPendingShowInappUpdate) checkUpdateApp(activity, onShowInAppUpdate)
    }

    fun checkNewAppVersionState(activity: Activity) {
        // Passes whether the current style is force, so AppUpdate can treat the two styles
        // differently.
        AppUpdate.checkNewAppVersionState(activity, styleUpdate == STYLE_FORCE_UPDATE)
    }

    fun onCheckResultUpdate(requestCode: Int, resultCode: Int, onShowInAppUpdate: () -> Unit) {
        if (requestCode == AppUpdate.REQUEST_CODE_UPDATE) {
            // Only non-OK results for AppUpdate's request code are handled, and only the force
            // style prompts again, using the stored activity.
            if (resultCode != Activity.RESULT_OK) {
                Log.e(TAG, "Update flow failed! Result code: $resultCode")
                // Hiển thị pop up yêu cầu update lần 2.
                if (styleUpdate == STYLE_FORCE_UPDATE) {
                    try {
                        checkUpdateApp(triggerActivity!!.get()!!, onShowInAppUpdate)
                    } catch (e: Exception) {
                        Log.e(TAG, "onCheckResultUpdate: ", e)
                    }
                }
            }
        }
    }
}
