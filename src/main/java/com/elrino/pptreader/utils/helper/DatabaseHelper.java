/*
 * Stores one ColorTheme as JSON under key "data" in the private "setting" preferences and reads it
 * back with Gson. When nothing has been saved yet, it returns a blue theme instead.
 */
package com.elrino.pptreader.utils.helper;

import android.content.Context;

import com.elrino.pptreader.R;
import com.elrino.pptreader.model.ColorTheme;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DatabaseHelper {

    public static void saveColor(Context context, ColorTheme color) {
        context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("data", new Gson().toJson(color)).apply();
    }

    /**
     * The empty-string default means no theme was ever saved. Each save overwrites the same key,
     * so only the latest theme is returned.
     */
    public static ColorTheme getColorTheme(Context context) {
        String data = context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("data", "");
        if (data.isEmpty()) {
            return new ColorTheme(context.getResources().getColor(R.color.blue));
        } else {
            Type token = new TypeToken<ColorTheme>() {
            }.getType();
            return new Gson().fromJson(data, token);
        }
    }
}
