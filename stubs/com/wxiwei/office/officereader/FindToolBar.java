// Stand-in for the office document engine: the find bar; keeps the enabled state of its buttons.
package com.wxiwei.office.officereader;

import android.content.Context;
import android.content.res.Configuration;

import com.wxiwei.office.officereader.beans.AToolsbar;
import com.wxiwei.office.system.IControl;

import java.util.HashMap;
import java.util.Map;

public class FindToolBar extends AToolsbar {
    private final Map<Integer, Boolean> enabled = new HashMap<>();

    public FindToolBar(Context context, IControl control) {
        super(context, control);
    }

    public void setEnabled(int id, boolean enabled) {
        this.enabled.put(id, enabled);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
