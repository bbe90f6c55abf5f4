/*
 * Mutable record for one listed document. It holds a name, a path, a bookmark flag and a history
 * time, plus an optional modification time, a MIME type and a native ad slot. The four
 * constructors fill in more fields step by step, and any field a constructor skips keeps its Java
 * default of null, 0 or false. Hash codes come only from name and path, so entries that differ
 * only in bookmark or history values hash alike.
 */
package com.elrino.pptreader.model;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Objects;

import javax.annotation.Nullable;

public class FilePdf {
    private String name;
    private String path;
    private long dateModified;

    private long timeHistory;
    private String mimeType;
    private boolean isBookmark;
    /**
     * Every constructor leaves this null; only setUnifiedNativeAd assigns it.
     */
    private UnifiedNativeAd unifiedNativeAd;

    /**
     * Leaves name, path and mimeType null, and timeHistory and dateModified at 0.
     */
    public FilePdf() {
        isBookmark = false;
        unifiedNativeAd = null;
    }

    /**
     * Sets only name and path; timeHistory and dateModified stay 0 and mimeType stays null.
     */
    public FilePdf(String name, String path) {
        isBookmark = false;
        unifiedNativeAd = null;
        this.name = name;
        this.path = path;
    }

    /**
     * dateHistory is stored as timeHistory, while dateModified and mimeType keep their defaults.
     */
    public FilePdf(String name, String path, boolean isBookmark, long dateHistory) {
        unifiedNativeAd = null;
        this.name = name;
        this.path = path;
        this.isBookmark = isBookmark;
        this.timeHistory = dateHistory;
    }

    /**
     * This is the only constructor that sets dateModified and mimeType.
     */
    public FilePdf(String name, String path, boolean isBookmark, long dateHistory, long dateModified, String mimeType) {
        unifiedNativeAd = null;
        this.name = name;
        this.path = path;
        this.isBookmark = isBookmark;
        this.timeHistory = dateHistory;
        this.dateModified = dateModified;
        this.mimeType = mimeType;
    }

    public UnifiedNativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }

    public void setUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTimeHistory() {
        return timeHistory;
    }

    public void setTimeHistory(long dateHistory) {
        this.timeHistory = dateHistory;
    }

    public boolean isBookmark() {
        return isBookmark;
    }

    public void setBookmark(boolean bookmark) {
        isBookmark = bookmark;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name,path);
    }

    /**
     * Returns null unless the six-argument constructor supplied a value, because the class has no
     * setter for it.
     */
    @Nullable
    public String getMimeType() {
        return mimeType;
    }
}
