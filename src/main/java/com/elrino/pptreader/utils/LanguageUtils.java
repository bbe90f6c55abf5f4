package com.elrino.pptreader.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language saved by SharePreferenceUtils.setLanguage to the resources of a context.
 */
public class LanguageUtils {

    public static void loadLocale(Context context) {
        if (context == null) return;
        String lang = SharePreferenceUtils.getLanguage(context);
        // An empty code keeps the device language, as BaseActivity does.
        if (lang.isEmpty()) return;
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void changeLang(String lang, Context context) {
        SharePreferenceUtils.setLanguage(context, lang);
        loadLocale(context);
    }
}
