// Stand-in for the office document engine: the pen/eraser toolbar.
package com.wxiwei.office.officereader.beans;

import android.content.Context;

import com.wxiwei.office.system.IControl;

public class CalloutToolsbar extends AToolsbar {
    public CalloutToolsbar(Context context, IControl control) {
        super(context, control);
    }
}
