/*
 * Opens a file with the shared reader base class; onCreate sets a one-shot 5000 ms timer whose
 * task calls eventReadFile5s with "EXCEL" on the timer's thread.
 */
package com.elrino.pptreader.view.activity.docreader

import android.os.Bundle
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils
import com.elrino.pptreader.view.activity.ReadAllDocActivity
import java.util.Timer
import java.util.TimerTask

class ExcelReaderActivity : ReadAllDocActivity() {

    private var timeReadFile: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeReadFile = Timer()
        timeReadFile!!.schedule(object :TimerTask(){
            override fun run() {
                FirebaseAnalyticsUtils.eventReadFile5s("EXCEL")
            }

        }, 5000)
    }
    override fun getActivityClass(): Class<*> {
        return ExcelReaderActivity::class.java
    }

    override fun onDestroy() {
        // Closing sooner than five seconds cancels the pending task, so only screens kept open
        // that long are reported.
        timeReadFile?.cancel()
        super.onDestroy()
    }
}
