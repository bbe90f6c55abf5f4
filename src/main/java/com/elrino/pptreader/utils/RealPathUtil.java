package com.elrino.pptreader.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.InputStream;

/**
 * File paths for the data uri of a VIEW intent.
 */
public class RealPathUtil {

    /**
     * The path of a file:// uri, or the _data column of a content:// uri; null when neither gives one.
     */
    public static String getPathFromData(Context context, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return queryString(context, uri, "_data");
        }
        return null;
    }

    /**
     * Like getPathFromData, but a content uri without a path is copied into the cache dir.
     */
    public static String getRealPath(Context context, Intent intent) {
        String path = getPathFromData(context, intent);
        Uri uri = intent.getData();
        if (path != null || uri == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return path;
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        name = new File(name != null ? name : String.valueOf(uri.getLastPathSegment())).getName();
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            CommonUtils.getInstance().saveFile(inputStream, context.getCacheDir().getPath(), name);
            return new File(context.getCacheDir(), name).getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String queryString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            // Providers that lack the column may throw.
        }
        return null;
    }
}
