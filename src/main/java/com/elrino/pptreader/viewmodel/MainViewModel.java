/*
 * Forwards history and bookmark changes straight to the DatabaseHandler passed in with each call.
 * It keeps no state, so each call acts only on the handler it receives.
 */
package com.elrino.pptreader.viewmodel;

import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.view.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {

    public void addHistory(DatabaseHandler databaseHandler, Bookmark bookmark) {
        databaseHandler.addHistory(bookmark);
    }

    public void deleteBookmark(DatabaseHandler databaseHandler, Bookmark bookmark) {
        databaseHandler.deleteBookmark(bookmark);
    }

    public void addBookmark(DatabaseHandler databaseHandler, Bookmark bookmark) {
        databaseHandler.addBookmark(bookmark);
    }
}
