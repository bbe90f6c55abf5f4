/*
 * Opens a presentation with the shared reader base class; five seconds after onCreate, a one-shot
 * timer task reports "POWERPOINT" through eventReadFile5s on its own thread.
 */
package com.elrino.pptreader.view.activity.docreader

import android.os.Bundle
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils
import com.elrino.pptreader.view.activity.ReadAllDocActivity
import java.util.Timer
import java.util.TimerTask

class PowerPointReaderActivity : ReadAllDocActivity() {

    private var timeReadFile: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeReadFile = Timer()
        timeReadFile!!.schedule(object :TimerTask(){
            override fun run() {
                FirebaseAnalyticsUtils.eventReadFile5s("POWERPOINT")
            }

        }, 5000)
    }
    override fun getActivityClass(): Class<*> {
        return PowerPointReaderActivity::class.java
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy drops the event for screens closed within 5000 ms and
        // ends the timer thread.
        timeReadFile?.cancel()
        super.onDestroy()
    }
}
