/*
 * Opens a document through the shared reader base class, and sends the "DOC" read-file event once
 * the screen has stayed open for five seconds.
 */
package com.elrino.pptreader.view.activity.docreader

import android.os.Bundle
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils
import com.elrino.pptreader.view.activity.ReadAllDocActivity
import java.util.Timer
import java.util.TimerTask

class DocReaderActivity : ReadAllDocActivity() {

    private var timeReadFile: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeReadFile = Timer()
        timeReadFile!!.schedule(object :TimerTask(){
            override fun run() {
                FirebaseAnalyticsUtils.eventReadFile5s("DOC")
            }

        }, 5000)
    }
    override fun getActivityClass(): Class<*> {
        return DocReaderActivity::class.java
    }

    override fun onDestroy() {
        // Cancelling here drops the event if the screen closes before 5000 ms, and it stops the
        // timer's background thread.
        timeReadFile?.cancel()
        super.onDestroy()
    }
}
