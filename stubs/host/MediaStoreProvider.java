// Stands in for Android's media provider (MediaStore, authority "media"), which Robolectric lacks.
// The host registers it, as a device would have it: tests and the start command call
// Robolectric.setupContentProvider(MediaStoreProvider.class, "media"). The app's manifest does not declare it.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Indexes the files under external storage into an in-memory table on each query; delete removes rows
 * (not files). The uri path is ignored: every uri reads the one "files" table.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[][] types = {
                {"pdf", "application/pdf"},
                {"doc", "application/msword"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"dotx", "application/vnd.openxmlformats-officedocument.wordprocessingml.template"},
                {"docm", "application/vnd.ms-word.document.macroEnabled.12"},
                {"dotm", "application/vnd.ms-word.template.macroEnabled.12"},
                {"ppt", "application/vnd.ms-powerpoint"},
                {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"potx", "application/vnd.openxmlformats-officedocument.presentationml.template"},
                {"ppsx", "application/vnd.openxmlformats-officedocument.presentationml.slideshow"},
                {"ppam", "application/vnd.ms-powerpoint.addin.macroEnabled.12"},
                {"pptm", "application/vnd.ms-powerpoint.presentation.macroEnabled.12"},
                {"potm", "application/vnd.ms-powerpoint.template.macroEnabled.12"},
                {"ppsm", "application/vnd.ms-powerpoint.slideshow.macroEnabled.12"},
                {"xls", "application/vnd.ms-excel"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"txt", "text/plain"}};
        for (String[] type : types) MIME_TYPES.put(type[0], type[1]);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " date_modified INTEGER, date_added INTEGER, _size INTEGER, title TEXT)");
        return true;
    }

    private synchronized void index() {
        db.delete("files", null, null);
        index(Environment.getExternalStorageDirectory());
    }

    private void index(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                index(file);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", name);
            // Lookup is case-insensitive, so "A.PDF" gives application/pdf, but any extension
            // outside the table, or a name with no dot, gets a null mime_type, where a device's
            // media provider knows far more types.
            values.put("mime_type", dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase()));
            values.put("date_modified", file.lastModified() / 1000);
            // date_added copies the modification time here, not the time the file entered the
            // index as on a device.
            values.put("date_added", file.lastModified() / 1000);
            values.put("_size", file.length());
            values.put("title", dot < 0 ? name : name.substring(0, dot));
            db.insert("files", null, values);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The table is rebuilt on every query, so rows removed by delete come back next time, and
        // _id values can change between queries.
        index();
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A device's provider returns the new row's uri; this one stores nothing and returns null.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
