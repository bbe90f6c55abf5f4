// Stand-in for the office document engine: error log (logcat).
package com.wxiwei.office.system;

import android.util.Log;

public class ErrorKit {
    public void writerLog(Exception e) {
        Log.e("ErrorKit", "error", e);
    }
}
