/*
 * Callback for a list entry being chosen, or for its extra-actions view being tapped with that
 * entry.
 */
package com.elrino.pptreader.listeners;

import android.view.View;

public interface DataFileCallBack {
    void onSelectFile(Object object);
    void onMoreAction(View view,Object object);
}
