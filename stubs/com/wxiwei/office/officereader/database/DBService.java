// Stand-in for the office document engine: recent/starred file lists, kept in memory.
package com.wxiwei.office.officereader.database;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class DBService {
    private final Map<String, Set<String>> tables = new HashMap<>();

    public DBService(Context context) {
    }

    public void insertRecentFiles(String tableName, String filePath) {
        tables.computeIfAbsent(tableName, k -> new LinkedHashSet<>()).add(filePath);
    }

    public boolean queryItem(String tableName, String filePath) {
        Set<String> table = tables.get(tableName);
        return table != null && table.contains(filePath);
    }

    /**
     * Clears every table, so queryItem gives false for each path afterwards; nothing stored
     * outlives dispose.
     */
    public void dispose() {
        tables.clear();
    }
}
