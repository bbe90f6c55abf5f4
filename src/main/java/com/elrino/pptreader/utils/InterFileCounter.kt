/*
 * Decides whether the file-screen interstitial is due, using remote-config first-show and step
 * values and a view count from shared preferences, all reread on every access.
 */
package com.elrino.pptreader.utils

import android.util.Log
import com.elrino.pptreader.App

object InterFileCounter {
    private val firstStep get() = RemoteUtils.getInterFile1stShow(App.getInstance())
    private val step get() = RemoteUtils.getInterFileStep(App.getInstance())
    private val currentCount get() = SharePreferenceUtils.getNumberViewFile(App.getInstance())

    fun checkShouldShow(): Boolean {
        Log.d(
            "InterFileLog",
            "checkShouldShow ${currentCount + 1} $firstStep $step"
        )
        // step != 0 is checked first so the modulo never divides by zero; with firstStep 2 and
        // step 3 this is true at views 2, 5, 8 and so on.
        return (step != 0) &&
                currentCount + 1 >= firstStep && (currentCount + 1 - firstStep) % step == 0
    }
}
