/*
 * Stores bookmarks and reading history in one SQLite database as two tables of the same shape. The
 * public add and get methods for both tables go through the shared put, toValues and getAll
 * helpers and differ only in table name. Update and delete act on bookmarks only and match rows by
 * path.
 */
package com.elrino.pptreader.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrino.pptreader.model.Bookmark;

import java.io.File;
import java.util.ArrayList;

/**
 * Bookmarks and reading history, one row per file path.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "pdf_reader.db";
    /**
     * Raising this makes onUpgrade drop both tables and recreate them empty, so stored bookmarks
     * and history are lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_BOOKMARK = "bookmark";
    private static final String TABLE_HISTORY = "history";
    private static final String KEY_NAME = "name";
    private static final String KEY_PATH = "path";
    private static final String KEY_PAGE = "page";
    private static final String KEY_TIME = "time";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTable(TABLE_BOOKMARK));
        db.execSQL(createTable(TABLE_HISTORY));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARK);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
        onCreate(db);
    }

    /**
     * Path is the primary key, which is what lets put's CONFLICT_REPLACE overwrite a row instead
     * of adding a second one for the same file.
     */
    private static String createTable(String table) {
        return "CREATE TABLE " + table + " (" + KEY_PATH + " TEXT PRIMARY KEY, " + KEY_NAME + " TEXT, "
                + KEY_PAGE + " INTEGER, " + KEY_TIME + " TEXT)";
    }

    public ArrayList<Bookmark> getAllBookmark() {
        return getAll(TABLE_BOOKMARK);
    }

    public ArrayList<Bookmark> getAllHistory() {
        return getAll(TABLE_HISTORY);
    }

    /** Adding a path that is already stored replaces its row. */
    public void addBookmark(Bookmark bookmark) {
        put(TABLE_BOOKMARK, bookmark);
    }

    public void addHistory(Bookmark bookmark) {
        put(TABLE_HISTORY, bookmark);
    }

    public void deleteBookmark(Bookmark bookmark) {
        getWritableDatabase().delete(TABLE_BOOKMARK, KEY_PATH + "=?", new String[]{bookmark.getPath()});
    }

    /** Updates name, page and time of the row with the bookmark's path. */
    public void updateBookmark(Bookmark bookmark) {
        ContentValues values = toValues(bookmark);
        // Path is only the match key here; nothing changes if no row has it.
        values.remove(KEY_PATH);
        getWritableDatabase().update(TABLE_BOOKMARK, values, KEY_PATH + "=?", new String[]{bookmark.getPath()});
    }

    private void put(String table, Bookmark bookmark) {
        // On a duplicate path the old row is removed and the new one inserted, so re-adding a file
        // to history refreshes its name, page and time.
        getWritableDatabase().insertWithOnConflict(table, null, toValues(bookmark), SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static ContentValues toValues(Bookmark bookmark) {
        ContentValues values = new ContentValues();
        values.put(KEY_PATH, bookmark.getPath());
        values.put(KEY_NAME, bookmark.getName());
        values.put(KEY_PAGE, bookmark.getPage());
        values.put(KEY_TIME, bookmark.getTime());
        return values;
    }

    /** Newest first; rows whose file is gone (deleted, or renamed: the new path has its own row) are left out. */
    private ArrayList<Bookmark> getAll(String table) {
        ArrayList<Bookmark> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{KEY_NAME, KEY_PATH, KEY_PAGE, KEY_TIME},
                null, null, null, null, "CAST(" + KEY_TIME + " AS INTEGER) DESC")) {
            while (cursor.moveToNext()) {
                // Column 1 is the path, following the projection order name, path, page, time.
                if (!new File(cursor.getString(1)).exists()) continue;
                list.add(new Bookmark(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
            }
        }
        return list;
    }
}
