// Stand-in for the office document engine: the spreadsheet toolbar.
package com.wxiwei.office.officereader.beans;

import android.content.Context;

import com.wxiwei.office.system.IControl;

public class SSToolsbar extends AToolsbar {
    public SSToolsbar(Context context, IControl control) {
        super(context, control);
    }
}
