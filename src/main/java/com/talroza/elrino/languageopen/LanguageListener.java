/*
 * Callback for a chosen language code and whether a user chose it.
 */
package com.talroza.elrino.languageopen;

public interface LanguageListener {
    void onLanguageSelected(String code, boolean isUserSelect);
}
