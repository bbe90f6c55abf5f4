// Stand-in for the office document engine: the word toolbar.
package com.wxiwei.office.officereader.beans;

import android.content.Context;

import com.wxiwei.office.system.IControl;

public class WPToolsbar extends AToolsbar {
    public WPToolsbar(Context context, IControl control) {
        super(context, control);
    }
}
