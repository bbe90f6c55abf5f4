// Stand-in for the office document engine: no renderer; openFile shows the file's name and size in a TextView.
package com.wxiwei.office.system;

import android.view.View;
import android.widget.TextView;

import com.wxiwei.office.common.IOfficeToPicture;

import java.io.File;

public class MainControl implements IControl {
    private IMainFrame frame;
    private View view;
    private final FindKit find = new FindKit();
    private final SysKit sysKit = new SysKit();

    public MainControl(IMainFrame frame) {
        this.frame = frame;
    }

    public void setOffictToPicture(IOfficeToPicture officeToPicture) {
    }

    public void openFile(String filePath) {
        File file = new File(filePath);
        // Only readability is checked: a missing or unreadable path reports code 0 through
        // frame.error and leaves view unchanged, so getView still gives the previous value.
        if (!file.canRead()) {
            frame.error(0);
            return;
        }
        TextView textView = new TextView(frame.getActivity());
        textView.setText(file.getName() + "\n" + file.length() + " bytes");
        view = textView;
        frame.openFileFinish();
    }

    /**
     * The engine answers actions with values; this stub gives null for every action.
     */
    public Object getActionValue(int actionID, Object obj) {
        return null;
    }

    public void actionEvent(int actionID, Object obj) {
    }

    public void switchViewMode() {
    }

    public View getView() {
        return view;
    }

    public FindKit getFind() {
        return find;
    }

    public SysKit getSysKit() {
        return sysKit;
    }

    public void dispose() {
        frame = null;
        view = null;
    }
}
