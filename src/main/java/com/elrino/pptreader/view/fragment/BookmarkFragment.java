/*
 * Shows the user's saved bookmarks in a searchable list. When the list is empty it shows a sample
 * file instead, and once both the ad and at least three bookmarks are ready it places a native ad
 * above the list. The view model loads bookmarks through the database handler, and its live-data
 * observer copies them into the fragment's list and the adapter, re-applies any active search and
 * switches the empty, sample and ad views. Choosing a bookmark goes through the interstitial ad
 * helper and then opens a PDF, document or presentation reader picked by file extension. The popup
 * menu's remove, rename and delete actions change the database or the file and then fetch the
 * bookmarks again.
 */
package com.elrino.pptreader.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.control.ads.AperoAd;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.elrino.pptreader.R;
import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.databinding.FragmentBookmarkBinding;
import com.elrino.pptreader.listeners.DataFileCallBack;
import com.elrino.pptreader.listeners.MenuFileCallBack;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.utils.CommonUtils;
import com.elrino.pptreader.utils.Constants;
import com.elrino.pptreader.utils.FileUtils;
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils;
import com.elrino.pptreader.utils.InterstitialAdsUtil;
import com.elrino.pptreader.utils.LanguageUtils;
import com.elrino.pptreader.view.activity.PdfReaderActivity;
import com.elrino.pptreader.view.activity.docreader.DocReaderActivity;
import com.elrino.pptreader.view.activity.docreader.PowerPointReaderActivity;
import com.elrino.pptreader.view.adapter.BookmarkListAdapter;
import com.elrino.pptreader.view.base.BaseFragment;
import com.elrino.pptreader.view.dialog.DeleteDialog;
import com.elrino.pptreader.view.dialog.RenameDialog;
import com.elrino.pptreader.viewmodel.BookmarkViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

public class BookmarkFragment extends BaseFragment<FragmentBookmarkBinding, BookmarkViewModel>
        implements DataFileCallBack {

    public static String TAG = BookmarkFragment.class.getName();
    private BookmarkListAdapter adapter;
    /**
     * Initial empty backing list handed to the adapter; later data reaches the adapter through
     * setDataFiles rather than through this list.
     */
    private List<Object> dataFiles;
    public DatabaseHandler db;
    private Handler handler;
    /**
     * Last unfiltered bookmarks delivered by the view model. Every search resets the adapter from
     * it, and the duplicate-name check reads it.
     */
    private ArrayList<Bookmark> list = new ArrayList<>();
    /**
     * Last query passed to searchFile, kept so that a reload of bookmarks re-applies the same
     * filter.
     */
    private String textSearch = "";
    /**
     * Set only when a non-empty bookmark list arrives. Together with isLoadedNativeTopListFile it
     * gates showAdsNativeTopListFile, so the ad is placed by whichever of the two, data or ad,
     * arrives last.
     */
    private boolean isLoadedData = false;
    private ApNativeAd nativeAdTopListFile = null;
    private boolean isLoadedNativeTopListFile = false;
    /**
     * Set by the search close button and consumed by the next searchFile run. That run hides the
     * no-item layout and brings back the sample card when there are no bookmarks.
     */
    private boolean isCloseSearch = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookmark;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected BookmarkViewModel getViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned across configuration changes.
        mViewModel = new ViewModelProvider(this).get(BookmarkViewModel.class);
        return mViewModel;
    }

    @Override
    protected void initView() {
        LanguageUtils.loadLocale(getContext());
        // An ad the activity already holds is reused at once and marked loaded; otherwise the
        // fragment waits for the activity's ad live data.
        if (myActivity.getNativeAdTopListFile() == null) {
            loadAdNative();
        } else {
            nativeAdTopListFile = myActivity.getNativeAdTopListFile();
            isLoadedNativeTopListFile = true;
        }
        loadInter();
        init();
    }

    private void loadAdNative() {
        myActivity.getApNativeAdLiveData().observe(getViewLifecycleOwner(), new Observer<ApNativeAd>() {
            @Override
            public void onChanged(ApNativeAd nativeAdTopListFile) {
                // A null ad still counts as finished loading, and the ad frame is hidden so the
                // list is not left with an empty slot.
                if (nativeAdTopListFile == null) {
                    mViewDataBinding.frAdsNativeTopListFile.setVisibility(View.GONE);
                    isLoadedNativeTopListFile = true;
                } else {
                    BookmarkFragment.this.nativeAdTopListFile = nativeAdTopListFile;
                    isLoadedNativeTopListFile = true;
                    showAdsNativeTopListFile();
                }
            }
        });
    }


    private void loadInter() {
        InterstitialAdsUtil.preloadInterAllFileScreen(myActivity);
    }

    private void showAdsNativeTopListFile() {
        // Called from both the ad observer and the bookmark observer, and does nothing until both
        // flags are true. For example, with an ad loaded and two bookmarks the frame is hidden;
        // with three bookmarks the ad is populated into it.
        if (isLoadedNativeTopListFile && isLoadedData) {
            if (nativeAdTopListFile != null && list.size() >= 3) {
                AperoAd.getInstance().populateNativeAdView(myActivity, nativeAdTopListFile, mViewDataBinding.frAdsNativeTopListFile, mViewDataBinding.includeNativeAds.shimmerContainerNative);
            } else {
                mViewDataBinding.frAdsNativeTopListFile.setVisibility(View.GONE);
            }

        }
    }

    private void init() {
        dataFiles = new ArrayList<>();
        db = new DatabaseHandler(getContext());
        // Created on the main thread in init, so its posts run on the UI thread; it exists only to
        // debounce search.
        handler = new Handler();

        myActivity.getWindow().setStatusBarColor(myActivity.getResources().getColor(R.color.colorPrimary));

        mViewDataBinding.listBookmark.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookmarkListAdapter(getContext(), dataFiles);
        mViewDataBinding.listBookmark.setAdapter(adapter);
        adapter.setCallback(this);

        // The fetch starts before the observer below is registered; LiveData hands its latest
        // value to an observer when it starts observing, so a fast result is still delivered.
        mViewModel.fetchBookmarks(db);

        mViewDataBinding.viewTopMenu.txtTitle.setText(getString(R.string.bookmark));
        mViewDataBinding.viewTopMenu.svSearch.setQueryHint(getString(R.string.search_for_bookmark));

        mViewModel.getData().observe(this, bookmarks -> {
            mViewDataBinding.lytNoItemBookmark.setVisibility(View.INVISIBLE);
            // A null result shows the sample card and hides the ad, but leaves list, adapter and
            // the refresh spinner as they were.
            if (bookmarks == null) {
                mViewDataBinding.frFileExample.setVisibility(View.VISIBLE);
                mViewDataBinding.frAdsNativeTopListFile.setVisibility(View.GONE);
            } else {
                mViewDataBinding.swRefresh.setRefreshing(false);
                list = bookmarks;
                adapter.setDataFiles(bookmarks);
                // Re-running the active query after a refresh keeps the filtered view instead of
                // showing the full list.
                if (!textSearch.isEmpty()) {
                    searchFile(textSearch);
                }
                adapter.notifyDataSetChanged();
                if (bookmarks.size() == 0) {
                    mViewDataBinding.frFileExample.setVisibility(View.VISIBLE);
                    mViewDataBinding.frAdsNativeTopListFile.setVisibility(View.GONE);

                    // With no bookmarks, the sample file is prepared in the cache so the sample
                    // card can open it.
                    FileUtils.INSTANCE.initFileSample(myActivity);
                } else {
                    mViewDataBinding.listBookmark.setVisibility(View.VISIBLE);
                    mViewDataBinding.frFileExample.setVisibility(View.GONE);
                    isLoadedData = true;
                    showAdsNativeTopListFile();
                }
            }
        });

        mViewDataBinding.frFileExample.setOnClickListener(v -> {
            // The sample lives at cacheDir/Sample/file_sample.ppt; the Bookmark built for it is
            // only used to open the file and is never stored.
            File dir = new File(myActivity.getCacheDir(), "Sample/");
            File file = new File(dir.getAbsolutePath(), "file_sample.ppt");
            FirebaseAnalyticsUtils.INSTANCE.onEventClickSampleFile();
            // A missing sample is copied into the cache first, then opened.
            if (file.exists()) {
                openFileIntent(new Bookmark(getString(R.string.file_example), file.getAbsolutePath(), 1));
            } else {
                FileUtils.INSTANCE.initFileSample(myActivity);
                openFileIntent(new Bookmark(getString(R.string.file_example), file.getAbsolutePath(), 1));
            }
        });

        mViewDataBinding.swRefresh.setOnRefreshListener(this::reloadFile);

        mViewDataBinding.viewTopMenu.imgSearch.setOnClickListener(view -> {
            // Pull-to-refresh stays off while the search box is open; closeSearch turns it back
            // on.
            mViewDataBinding.swRefresh.setEnabled(false);
            if (mViewDataBinding.frFileExample.getVisibility() == View.VISIBLE) {
                mViewDataBinding.frFileExample.setVisibility(View.GONE);
            }
            mViewDataBinding.viewTopMenu.svSearch.setVisibility(View.VISIBLE);
        });

        mViewDataBinding.viewTopMenu.svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Debounce: each keystroke cancels any pending search and schedules a new one 200
                // ms later, so typing "abc" quickly runs a single search for "abc".
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> searchFile(newText), 200);
                return true;
            }
        });

        mViewDataBinding.viewTopMenu.svSearch.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) myActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(v.findFocus(), 0);
                }
            }
        });

        // The flag is set before closeSearch clears the query, so the delayed search for the empty
        // text also restores the empty-state views.
        mViewDataBinding.viewTopMenu.svSearch.findViewById(androidx.appcompat.R.id.search_close_btn).setOnClickListener(view -> {
            isCloseSearch = true;
            closeSearch();
        });
    }

    private void closeSearch() {
        mViewDataBinding.swRefresh.setEnabled(true);
        // Clearing the text without submitting still fires onQueryTextChange, which schedules
        // searchFile("").
        mViewDataBinding.viewTopMenu.svSearch.setQuery("", false);
        mViewDataBinding.viewTopMenu.svSearch.setVisibility(View.INVISIBLE);

        mViewDataBinding.lytNoItemBookmark.setVisibility(View.INVISIBLE);
    }

    private void reloadFile() {
        mViewModel.fetchBookmarks(db);
    }

    /**
     * Resets the adapter to the full list, then filters only for a non-empty query, so an empty
     * query shows every bookmark. For example, with five bookmarks and a query matching none, the
     * count is 0 and the no-item layout appears unless the sample card is showing.
     */
    private void searchFile(String textSearch) {
        this.textSearch = textSearch;
        if (list != null)
            adapter.setDataFiles(list);
        if (!textSearch.isEmpty()) {
            adapter.searchFile(textSearch);
        }
        if (adapter.getItemCount() == 0) {
            if (mViewDataBinding.frFileExample.getVisibility() != View.VISIBLE) {
                mViewDataBinding.lytNoItemBookmark.setVisibility(View.VISIBLE);
            }
        } else {
            mViewDataBinding.lytNoItemBookmark.setVisibility(View.GONE);
        }
        if (isCloseSearch) {
            isCloseSearch = false;
            mViewDataBinding.lytNoItemBookmark.setVisibility(View.GONE);
            if (list.size() == 0) {
                mViewDataBinding.frFileExample.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openFileIntent(Bookmark bookmark) {
        // Search is closed before opening, so the screen shows the full list again when the user
        // returns.
        closeSearch();
        File file = new File(bookmark.getPath());
            if (file.exists())
            {
                // Navigation runs in the callback given to the interstitial helper. The callback
                // returns Unit.INSTANCE because the helper takes a Kotlin function.
                InterstitialAdsUtil.showInterAllFileWithIntervalCondition(myActivity, () -> {
                    navigateToScreenWithBookmark(file);
                    return Unit.INSTANCE;
                });
            }
            else
            {
                Toast.makeText(myActivity, getString(R.string.file_not_exits), Toast.LENGTH_SHORT).show();

            }
    }

    private void navigateToScreenWithBookmark(File file) {
        Intent intent = new Intent();
        // Text after the last dot: "/docs/Deck.PDF" gives "PDF", matched case-sensitively by
        // contains against the PDF set. A path with no dot gives lastIndexOf -1, so the whole path
        // is used and the file falls through to the PowerPoint reader.
        String extension = file.getPath().substring(file.getPath().lastIndexOf('.') + 1);
        if (FileUtils.INSTANCE.getPDF_FILE_EXTENSIONS().contains(extension)) {
            intent.setClass(myActivity, PdfReaderActivity.class);
            intent.putExtra(Constants.PDF_LOCATION, file.getPath());
        } else {
            if (FileUtils.INSTANCE.getDOC_FILE_EXTENSIONS().contains(extension)) {
                intent.setClass(myActivity, DocReaderActivity.class);
                intent.putExtra("filePath", file.getPath());
                intent.putExtra("fileName", file.getName());
            } else {
                // Anything not in the PDF or document extension sets is opened in the PowerPoint
                // reader.
                intent.setClass(myActivity, PowerPointReaderActivity.class);
                intent.putExtra("filePath", file.getPath());
                intent.putExtra("fileName", file.getName());
            }
        }
        startActivity(intent);
    }


    @Override
    public void onMoreAction(View view, Object object) {
        // Each menu item dispatches to the callback below; addBookmark does nothing here because
        // every item on this screen is already a bookmark.
        FileUtils.INSTANCE.showPopupMenuMoreOption(myActivity, object, view, R.menu.menu_file_bookmark, new MenuFileCallBack() {
            @Override
            public void addBookmark(Object object) {
            }

            @Override
            public void removeBookmark(Object object) {
                dialogRemoveBookmark((Bookmark) object);
            }

            @Override
            public void renameFile(Object object) {
                dialogRenameBookmark((Bookmark) object);
            }

            @Override
            public void deleteFile(Object object) {
                dialogDeleteFile((Bookmark) object);
            }

            @Override
            public void shareFile(Object object) {
                CommonUtils.getInstance().shareFile(myActivity, new File(((Bookmark) object).getPath()));
                BookmarkFragment.this.hideAdsResume();
            }
        });
    }

    @Override
    public void onSelectFile(Object object) {
        openFileIntent((Bookmark) object);
    }

    private void dialogRemoveBookmark(Bookmark bookmark) {
        AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
        builder.setTitle(R.string.delete);
        builder.setMessage(R.string.confimr_delete_from_bookmark);
        // The Cancel label sits on the positive button and OK on the negative one; only the OK
        // handler deletes the bookmark row and refetches. The file on disk is not touched.
        builder.setPositiveButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.setNegativeButton(R.string.ok, (dialog, which) -> {
            db.deleteBookmark(bookmark);
            reloadFile();
            dialog.dismiss();
        });
        builder.show();
    }

    private void dialogDeleteFile(Bookmark bookmark) {
        DeleteDialog deleteDialog = new DeleteDialog(myActivity);
        deleteDialog.setCallback((action, data) -> {
            // Only the file on disk is deleted; the list is refetched only when File.delete
            // reports success.
            File file = new File(bookmark.getPath());
            if (file.delete()) {
                reloadFile();
            }
        });
        deleteDialog.show();
    }

    private void dialogRenameBookmark(Bookmark bookmark) {
        RenameDialog renameDialog = new RenameDialog(myActivity);
        renameDialog.setCallback((action, dataBack) -> {
            File file = new File(bookmark.getPath());
            String newName = (String) dataBack;
            // The extension keeps its dot: for "/a/deck.pptx" it is ".pptx", so an entered name
            // "notes" becomes "notes.pptx", while "notes.pptx" is kept as is.
            int extensionIndex = bookmark.getPath().lastIndexOf('.');
            String extension = bookmark.getPath().substring(extensionIndex);
            if (!newName.endsWith(extension)) {
                newName += extension;
            }
            // The new name is compared without its extension against existing bookmark names.
            if (checkNameFile(newName.substring(0, newName.length() - extension.length()))) {
                Toast.makeText(myActivity, myActivity.getString(R.string.file_name_exists), Toast.LENGTH_SHORT).show();
            } else {
                // The renamed file stays in the same directory. On success the old row is dropped
                // and a new row is added with the new name and path; if renameTo fails, the dialog
                // stays open and no message is shown.
                File destFile = new File(file.getParent() + "/" + newName);
                if (file.renameTo(destFile)) {
                    Toast.makeText(myActivity, myActivity.getResources().getString(R.string.renamed_file), Toast.LENGTH_SHORT).show();
                    db.deleteBookmark(bookmark);
                    updateBookmark(destFile.getName(), destFile.getPath());
                    reloadFile();
                    renameDialog.dismiss();
                }
            }

        });
        renameDialog.setObjectFile(bookmark, true);
        renameDialog.show();
    }

    private void updateBookmark(String title, String path) {
        // The new bookmark's last field is the current epoch time in milliseconds, stored as a
        // string.
        Bookmark bookmark = new Bookmark(title, path, 0, String.valueOf(Calendar.getInstance().getTimeInMillis()));
        db.addBookmark(bookmark);
    }

    /**
     * Compares case-insensitively against each bookmark name with its extension cut at the last
     * dot. For example, a bookmark "Deck.ppt" makes "deck" count as taken. Only bookmarks are
     * checked, not other files in the directory.
     */
    private boolean checkNameFile(String txtName) {
        for (int i = 0; i < list.size(); i++) {
            String nameFile = list.get(i).getName();
            nameFile = nameFile.substring(0, nameFile.lastIndexOf('.'));
            if (txtName.equalsIgnoreCase(nameFile)) {
                return true;
            }
        }
        return false;
    }
}
