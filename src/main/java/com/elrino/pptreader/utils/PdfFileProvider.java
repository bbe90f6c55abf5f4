/*
 * A lazily created single instance holds four lists (PDF, Word, PowerPoint, all) and a LiveData of
 * the all-files list. queryAllFile builds fresh lists from one MediaStore query, then swaps them
 * into the fields and posts the all-files list, so the getters return the previous lists until a
 * query finishes. The bookmark and history lists are only read, and each row is matched to them by
 * exact path.
 */
package com.elrino.pptreader.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.model.FilePdf;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the device's PDF, Word and PowerPoint files from MediaStore.
 */
public class PdfFileProvider {
    private static PdfFileProvider instance;

    // Starts with an empty list: AllFileFragment skips the first value it observes.
    private final MutableLiveData<List<FilePdf>> pdfFileListLiveData = new MutableLiveData<>(new ArrayList<>());
    private List<FilePdf> docList = new ArrayList<>();
    private List<FilePdf> pdfList = new ArrayList<>();
    private List<FilePdf> pptList = new ArrayList<>();
    private List<FilePdf> listAllFiles = new ArrayList<>();

    public static PdfFileProvider getInstance() {
        if (instance == null) {
            instance = new PdfFileProvider();
        }
        return instance;
    }

    public MutableLiveData<List<FilePdf>> getPdfFileListLiveData() {
        return pdfFileListLiveData;
    }

    /**
     * Rebuilds the lists, newest first, and posts the list of all files. A file is marked as
     * bookmarked when its path is in bookmarks; its open time comes from the history row with its path.
     */
    public void queryAllFile(Context context, ArrayList<Bookmark> bookmarks, ArrayList<Bookmark> history) {
        // Copies PDF_MIME_TYPE so that adding the other types does not change that constant list.
        List<String> mimeTypes = new ArrayList<>(Constants.PDF_MIME_TYPE);
        mimeTypes.addAll(Constants.DOC_MIME_TYPE);
        mimeTypes.addAll(Constants.PPT_MIME_TYPE);
        // With five MIME types this yields "mime_type IN (?,?,?,?,?)"; the types themselves go in
        // as selection args, one per placeholder.
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
        // Column order fixes the indexes read below: 0 is the path, 1 the modification time, 2 the
        // MIME type.
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE};

        List<FilePdf> docs = new ArrayList<>(), pdfs = new ArrayList<>(), ppts = new ArrayList<>(), all = new ArrayList<>();
        // Rows come newest modified first; a null cursor is treated by the loop as no rows.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection, mimeTypes.toArray(new String[0]), MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mimeType = cursor.getString(2);
                // DATE_MODIFIED is in seconds and is scaled to milliseconds, e.g. 1,500 becomes
                // 1,500,000.
                FilePdf file = new FilePdf(new File(path).getName(), path, findByPath(bookmarks, path) != null,
                        getTimeHistory(history, path), cursor.getLong(1) * 1000, mimeType);
                // Any type not in the PDF or Word sets goes to the PowerPoint list; every file
                // also goes to the all-files list.
                if (Constants.PDF_MIME_TYPE.contains(mimeType)) {
                    pdfs.add(file);
                } else if (Constants.DOC_MIME_TYPE.contains(mimeType)) {
                    docs.add(file);
                } else {
                    ppts.add(file);
                }
                all.add(file);
            }
        }
        // The fields change only after the loop completes and the cursor is closed; if the query
        // throws, they keep their previous lists.
        docList = docs;
        pdfList = pdfs;
        pptList = ppts;
        listAllFiles = all;
        // postValue hands the list to the main thread, so this method can run off it.
        pdfFileListLiveData.postValue(all);
    }

    private static Bookmark findByPath(List<Bookmark> list, String path) {
        for (Bookmark bookmark : list) {
            if (path.equals(bookmark.getPath())) return bookmark;
        }
        return null;
    }

    private static long getTimeHistory(List<Bookmark> history, String path) {
        Bookmark bookmark = findByPath(history, path);
        // A missing history row gives 0; a row whose time is null or not a number makes
        // Long.parseLong throw NumberFormatException.
        return bookmark == null ? 0 : Long.parseLong(bookmark.getTime());
    }

    public List<FilePdf> getDocList() {
        return docList;
    }

    public List<FilePdf> getPdfList() {
        return pdfList;
    }

    public List<FilePdf> getPptList() {
        return pptList;
    }

    public List<FilePdf> getListAllFiles() {
        return listAllFiles;
    }
}
