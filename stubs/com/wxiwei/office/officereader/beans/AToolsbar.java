// Stand-in for the office document engine: base toolbar; keeps the check state of its buttons.
package com.wxiwei.office.officereader.beans;

import android.content.Context;
import android.view.View;

import com.wxiwei.office.system.IControl;

import java.util.HashMap;
import java.util.Map;

public class AToolsbar extends View {
    protected IControl control;
    private final Map<Integer, Short> checkStates = new HashMap<>();

    public AToolsbar(Context context, IControl control) {
        super(context);
        this.control = control;
    }

    public void setCheckState(int id, short state) {
        checkStates.put(id, state);
    }

    public void updateStatus() {
    }

    public void dispose() {
        control = null;
    }
}
