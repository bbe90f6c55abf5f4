package com.elrino.pptreader.model;

/**
 * A bookmark or history row. Rows are keyed by path; time is epoch milliseconds as a string.
 */
public class Bookmark {
    private final String name;
    private final String path;
    private final int page;
    private final String time;

    public Bookmark(String name, String path, int page, String time) {
        this.name = name;
        this.path = path;
        this.page = page;
        this.time = time;
    }

    public Bookmark(String name, String path, int page) {
        this(name, path, page, null);
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getPage() {
        return page;
    }

    public String getTime() {
        return time;
    }
}
