// Stand-in for the office document engine: the reader's frame, a vertical LinearLayout.
package com.wxiwei.office.officereader;

import android.content.Context;
import android.widget.LinearLayout;

public class AppFrame extends LinearLayout {
    public AppFrame(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
