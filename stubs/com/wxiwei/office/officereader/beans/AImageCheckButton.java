// Stand-in for the office document engine: a full-screen float check button.
package com.wxiwei.office.officereader.beans;

import android.content.Context;

public class AImageCheckButton extends AImageButton {
    public AImageCheckButton(Context context) {
        super(context);
    }

    public void setState(short state) {
    }
}
