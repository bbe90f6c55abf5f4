// Stand-in for the office document engine: the PDF toolbar.
package com.wxiwei.office.officereader.beans;

import android.content.Context;

import com.wxiwei.office.system.IControl;

public class PDFToolsbar extends AToolsbar {
    public PDFToolsbar(Context context, IControl control) {
        super(context, control);
    }
}
