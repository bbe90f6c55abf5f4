/*
 * Opens a text file with the shared reader base class; a one-shot timer calls eventReadFile5s with
 * "TXT" 5000 ms after onCreate, off the main thread.
 */
package com.elrino.pptreader.view.activity.docreader

import android.os.Bundle
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils
import com.elrino.pptreader.view.activity.ReadAllDocActivity
import java.util.Timer
import java.util.TimerTask

class TxtReaderActivity : ReadAllDocActivity() {

    private var timeReadFile: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeReadFile = Timer()
        timeReadFile!!.schedule(object :TimerTask(){
            override fun run() {
                FirebaseAnalyticsUtils.eventReadFile5s("TXT")
            }

        }, 5000)
    }
    override fun getActivityClass(): Class<*> {
        return TxtReaderActivity::class.java
    }

    override fun onDestroy() {
        // Closing sooner than five seconds cancels the pending task, so the event is sent only for
        // screens kept open that long.
        timeReadFile?.cancel()
        super.onDestroy()
    }
}
