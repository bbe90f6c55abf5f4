// Stand-in for the office document engine: the host frame the engine calls back.
package com.wxiwei.office.system;

import android.app.Activity;

public interface IMainFrame {
    Activity getActivity();

    boolean doActionEvent(int actionID, Object obj);

    void openFileFinish();

    void error(int errorCode);

    void setFindBackForwardState(boolean state);
}
