// Stand-in for the office document engine: the find bar.
package com.wxiwei.office.officereader;

import android.content.Context;
import android.content.res.Configuration;

import com.wxiwei.office.officereader.beans.AToolsbar;
import com.wxiwei.office.system.IControl;

public class FindToolBar extends AToolsbar {
    public FindToolBar(Context context, IControl control) {
        super(context, control);
    }

    /**
     * This stub has no buttons, so this changes nothing.
     */
    public void setEnabled(int id, boolean enabled) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
