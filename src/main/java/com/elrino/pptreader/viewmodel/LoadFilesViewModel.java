/*
 * Thin layer over a PdfFileProvider. queryAllFile hands the provider a context plus the bookmark
 * and history lists, and the live data and the doc, PDF, PPT and all-file getters then read their
 * results from that same provider. Bookmark add, delete and update go straight to the
 * DatabaseHandler the caller passes in, so the view model holds no database of its own.
 */
package com.elrino.pptreader.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.model.FilePdf;
import com.elrino.pptreader.utils.PdfFileProvider;
import com.elrino.pptreader.view.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class LoadFilesViewModel extends BaseViewModel {
    /**
     * Taken from PdfFileProvider.getInstance() at construction. Every getter below reads from this
     * one object, so their results reflect whatever the provider last produced.
     */
    private PdfFileProvider pdfFileProvider;

    public LoadFilesViewModel() {
        pdfFileProvider = PdfFileProvider.getInstance();
    }

    public LiveData<List<FilePdf>> getPdfFileListLiveData() {
        return pdfFileProvider.getPdfFileListLiveData();
    }

    public void addBookmark(DatabaseHandler databaseHandler, Bookmark bookmark) {
        databaseHandler.addBookmark(bookmark);
    }

    public void deleteBookmark(DatabaseHandler databaseHandler, Bookmark bookmark) {
        databaseHandler.deleteBookmark(bookmark);
    }

    public void updateBookmark(DatabaseHandler databaseHandler, Bookmark bookmark) {
        databaseHandler.updateBookmark(bookmark);
    }

    /**
     * Results stay in the provider, so read them through the list getters or by observing
     * getPdfFileListLiveData after this call.
     */
    public void queryAllFile(Context context,
                             ArrayList<Bookmark> bookmarks,
                             ArrayList<Bookmark> history) {
        pdfFileProvider.queryAllFile(context, bookmarks, history);
    }

    public List<FilePdf> getDocList() {
        return pdfFileProvider.getDocList();
    }

    public List<FilePdf> getPdfList() {
        return pdfFileProvider.getPdfList();
    }

    public List<FilePdf> getPptList() {
        return pdfFileProvider.getPptList();
    }

    public List<FilePdf> getListAllFiles() {
        return pdfFileProvider.getListAllFiles();
    }
}
