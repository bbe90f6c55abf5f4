// Stand-in for the office document engine: pen/eraser drawing mode.
package com.wxiwei.office.common;

public class CalloutManager {
    private int drawingMode;

    public void setDrawingMode(int drawingMode) {
        this.drawingMode = drawingMode;
    }
}
