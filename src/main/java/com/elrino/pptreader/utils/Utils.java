package com.elrino.pptreader.utils;

import android.view.View;
import android.view.Window;

public class Utils {

    /**
     * Hides the navigation bar; it comes back for a moment on a swipe from the edge.
     */
    public static void hideSystemNavigationBar(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
