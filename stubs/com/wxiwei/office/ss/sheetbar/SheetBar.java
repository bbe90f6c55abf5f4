// Stand-in for the office document engine: the spreadsheet sheet bar.
package com.wxiwei.office.ss.sheetbar;

public class SheetBar {
    private int focusSheetIndex;

    public void setFocusSheetButton(int index) {
        focusSheetIndex = index;
    }

    public int getSheetbarHeight() {
        return 0;
    }
}
