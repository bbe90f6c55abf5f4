// Stand-in for the office document engine: page-to-bitmap callback.
package com.wxiwei.office.common;

import android.graphics.Bitmap;

public interface IOfficeToPicture {
    void setModeType(byte modeType);

    byte getModeType();

    Bitmap getBitmap(int width, int height);

    void callBack(Bitmap bitmap);

    boolean isZoom();

    void dispose();
}
