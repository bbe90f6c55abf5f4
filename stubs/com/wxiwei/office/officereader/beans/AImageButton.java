// Stand-in for the office document engine: a full-screen float button.
package com.wxiwei.office.officereader.beans;

import android.content.Context;
import android.view.View;

public class AImageButton extends View {
    public AImageButton(Context context) {
        super(context);
    }

    public void dispose() {
    }
}
