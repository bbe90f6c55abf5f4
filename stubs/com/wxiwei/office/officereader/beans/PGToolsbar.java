// Stand-in for the office document engine: the presentation toolbar.
package com.wxiwei.office.officereader.beans;

import android.content.Context;

import com.wxiwei.office.system.IControl;

public class PGToolsbar extends AToolsbar {
    public PGToolsbar(Context context, IControl control) {
        super(context, control);
    }
}
