/*
 * Receives a named action with a payload; the share and bookmark hooks default to no-ops.
 */
package com.elrino.pptreader.view;

public interface OnActionCallback {
    void callback(String action, Object object);

    default void onShareFile() {
    }

    default void deleteBookmark() {
    }
}
