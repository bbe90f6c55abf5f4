/*
 * Drives Play's in-app update flow for an activity. checkForAppUpdate asks Play for update info
 * and passes it to the listener only when an update is available; the caller then hands that info
 * to startAppUpdate, which launches an immediate or flexible flow. checkNewAppVersionState resumes
 * or finishes an update already under way. Each call gets its manager through manager(), so a
 * manager set on the object is used by all three.
 */
package com.elrino.inappupdate

import android.app.Activity
import android.content.Context
import com.elrino.inappupdate.listener.AppUpdateListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateManager as PlayUpdateManager

object AppUpdate {
    /**
     * Passed to startUpdateFlowForResult so the activity can recognise the update flow's result by
     * this code.
     */
    const val REQUEST_CODE_UPDATE = 1000

    /** Play's own manager unless set; tests set Play's FakeAppUpdateManager here. */
    @JvmStatic
    var manager: PlayUpdateManager? = null

    /**
     * With no manager set, a fresh one is created from the context on every call; nothing is
     * cached.
     */
    private fun manager(context: Context): PlayUpdateManager = manager ?: AppUpdateManagerFactory.create(context)

    fun checkForAppUpdate(activity: Activity, listener: AppUpdateListener) {
        manager(activity).appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                listener.onConfirmUpdate(info)
            }
        }
    }

    fun startAppUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo, isForce: Boolean) {
        val type = if (isForce) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        manager(activity).startUpdateFlowForResult(
            appUpdateInfo, activity, AppUpdateOptions.defaultOptions(type), REQUEST_CODE_UPDATE
        )
    }

    fun checkNewAppVersionState(activity: Activity, isForce: Boolean) {
        manager(activity).appUpdateInfo.addOnSuccessListener { info ->
            // An immediate update left running (e.g. the app was sent to the background) is resumed.
            if (isForce && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startAppUpdate(activity, info, true)
            }
            // A flexible update that finished downloading is installed through Play.
            if (!isForce && info.installStatus() == InstallStatus.DOWNLOADED) {
                manager(activity).completeUpdate()
            }
        }
    }
}
