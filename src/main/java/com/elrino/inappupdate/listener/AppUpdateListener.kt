/*
 * Callback that checkForAppUpdate uses to deliver the AppUpdateInfo back to the caller.
 */
package com.elrino.inappupdate.listener

import com.google.android.play.core.appupdate.AppUpdateInfo

interface AppUpdateListener {

    fun onConfirmUpdate(appUpdateInfo: AppUpdateInfo)

}
