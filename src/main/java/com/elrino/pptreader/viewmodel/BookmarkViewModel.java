/*
 * Holds the bookmark list as observable data. fetchBookmarks reads every bookmark through the
 * given database handler and publishes the list to observers of getData.
 */
package com.elrino.pptreader.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.view.base.BaseViewModel;

import java.util.ArrayList;

public class BookmarkViewModel extends BaseViewModel {
    private final MutableLiveData<ArrayList<Bookmark>> data
            = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Bookmark>> getData() {
        return data;
    }

    public void fetchBookmarks(DatabaseHandler databaseHandler) {
        // Get list from database
        data.postValue(databaseHandler.getAllBookmark());
    }
}
