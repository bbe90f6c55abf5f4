// Stand-in for the office document engine: pen/eraser drawing mode.
package com.wxiwei.office.common;

public class CalloutManager {
    public void setDrawingMode(int drawingMode) {
    }
}
