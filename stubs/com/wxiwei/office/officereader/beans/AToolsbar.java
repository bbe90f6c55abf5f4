// Stand-in for the office document engine: base toolbar.
package com.wxiwei.office.officereader.beans;

import android.content.Context;
import android.view.View;

import com.wxiwei.office.system.IControl;

public class AToolsbar extends View {
    /**
     * control is ignored and no buttons are built.
     */
    public AToolsbar(Context context, IControl control) {
        super(context);
    }

    public void setCheckState(int id, short state) {
    }

    public void updateStatus() {
    }

    public void dispose() {
    }
}
