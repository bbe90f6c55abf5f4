// Stand-in for the office document engine: the spreadsheet sheet bar.
package com.wxiwei.office.ss.sheetbar;

public class SheetBar {
    public void setFocusSheetButton(int index) {
    }

    public int getSheetbarHeight() {
        return 0;
    }
}
