/*
 * Lists the device's documents in tabs, one DisplayFileFragment per file kind, hosted in a
 * ViewPager2 with a TabLayout header. On setup it reads bookmarks and history from DatabaseHandler
 * and passes them to LoadFilesViewModel.queryAllFile. The view model's LiveData observer then
 * hands each tab its list and attaches the pager. A native ad above the list appears only once
 * both the ad and the file data have arrived. Search is debounced and applies only to the visible
 * tab, while sorting applies to every tab.
 */
package com.elrino.pptreader.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ads.control.ads.AperoAd;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.elrino.pptreader.R;
import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.databinding.FragmentPdfFilesBinding;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.model.FilePdf;
import com.elrino.pptreader.utils.Constants;
import com.elrino.pptreader.utils.FileUtils;
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils;
import com.elrino.pptreader.utils.InterstitialAdsUtil;
import com.elrino.pptreader.utils.LanguageUtils;
import com.elrino.pptreader.utils.RemoteUtils;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.elrino.pptreader.view.FilterCallback;
import com.elrino.pptreader.view.activity.docreader.PowerPointReaderActivity;
import com.elrino.pptreader.view.adapter.ViewAllFileFragmentAdapter;
import com.elrino.pptreader.view.base.BaseFragment;
import com.elrino.pptreader.viewmodel.LoadFilesViewModel;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class AllFileFragment extends BaseFragment<FragmentPdfFilesBinding, LoadFilesViewModel> {

    public static String TAG = AllFileFragment.class.getName();

    public static int RESULT_CREATE_PDF = 69;

    public DatabaseHandler db;
    private List<FilePdf> list = new ArrayList<>();
    private List<Object> dataFiles;
    private Handler handler;
    private ArrayList<Bookmark> arrBookmark, arrHistory;
    private ViewAllFileFragmentAdapter pageAdapter;
    private String textSearch = "";
    /**
     * Set when the native ad request has finished, with or without an ad; showAdsNativeTopListFile
     * needs this and isLoadedData both true.
     */
    private boolean isLoadedNativeTopListFile = false;
    private boolean isLoadedData = false;
    private ApNativeAd nativeAdTopListFile = null;
    /**
     * Makes the observer ignore the first value the file LiveData delivers; only later emissions
     * fill the tabs.
     */
    private boolean isFirstPushData = true;
    private boolean isNewHomeScreen;

    private final ArrayList<Integer> listTabColor = new ArrayList<>();
    private final ArrayList<DisplayFileFragment> displayFileFragments = new ArrayList<>();
    private final ArrayList<String> tabTitles = new ArrayList<>();
    private boolean isCloseSearch = false;

    private DisplayFileFragment docFileFragment;
    private DisplayFileFragment pdfFileFragment;
    private DisplayFileFragment pptFileFragment;
    private DisplayFileFragment allFilesFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_files;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected LoadFilesViewModel getViewModel() {
        mViewModel = new ViewModelProvider(this).get(LoadFilesViewModel.class);
        return mViewModel;
    }

    @Override
    protected void initView() {
        isNewHomeScreen = RemoteUtils.getUiHomeScreen(myActivity).equals("new");
        LanguageUtils.loadLocale(getContext());
        loadInter();
        // An ad the activity already holds is reused and marked loaded, so no LiveData observer is
        // registered in that case.
        if(myActivity.getNativeAdTopListFile() == null){
            loadAdNative();
        }
        else{
            nativeAdTopListFile = myActivity.getNativeAdTopListFile();
            isLoadedNativeTopListFile = true;
        }

        iniComponent();
    }

    private void loadAdNative() {
        // A null ad still counts as loaded, so the ad frame is hidden rather than left waiting.
        myActivity.getApNativeAdLiveData().observe(getViewLifecycleOwner(), nativeAd -> {
            if (nativeAd == null) {
                mViewDataBinding.frAdsNativeTopListFile.setVisibility(View.GONE);
                isLoadedNativeTopListFile = true;
            } else {
                this.nativeAdTopListFile = nativeAd;
                isLoadedNativeTopListFile = true;
                showAdsNativeTopListFile();
            }
        });
    }

    private void loadInter() {
        InterstitialAdsUtil.preloadInterAllFileScreen(myActivity);
    }

    /**
     * Called from both the ad observer and the data observer, so whichever finishes last shows the
     * ad. For example, if the ad arrives first it returns early, and a later load of 5 files
     * populates it. With only 2 files the frame is hidden instead.
     */
    private void showAdsNativeTopListFile() {
        if (!isLoadedNativeTopListFile || !isLoadedData) return;
        if (nativeAdTopListFile != null && list.size() >= 3) {
            AperoAd.getInstance().populateNativeAdView(myActivity, nativeAdTopListFile, mViewDataBinding.frAdsNativeTopListFile, mViewDataBinding.includeNativeAds.shimmerContainerNative);
        } else {
            mViewDataBinding.frAdsNativeTopListFile.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void iniComponent() {
        // The four tab fragments must exist before initDataTab, which stores these references;
        // otherwise the tab lists would hold nulls.
        docFileFragment = DisplayFileFragment.newInstance(Constants.DOC_FILE_TYPE);
        pdfFileFragment = DisplayFileFragment.newInstance(Constants.PDF_FILE_TYPE);
        pptFileFragment = DisplayFileFragment.newInstance(Constants.PPT_FILE_TYPE);
        allFilesFragment = DisplayFileFragment.newInstance(Constants.ALL_FILE_TYPE);

        initDataTab();

        // bookmarks and history are read from the database before the query, because queryAllFile
        // receives these lists.
        pageAdapter = new ViewAllFileFragmentAdapter(this);
        dataFiles = new ArrayList<>();
        arrBookmark = new ArrayList<>();
        arrHistory = new ArrayList<>();
        handler = new Handler();

        db = new DatabaseHandler(getContext());
        arrBookmark.addAll(db.getAllBookmark());
        arrHistory.addAll(db.getAllHistory());

        mViewModel.getPdfFileListLiveData().observe(getViewLifecycleOwner(), pdfFileList -> {
            // A null list is skipped, and the first emission is skipped once, clearing the flag so
            // every later non-null list is handled.
            if (isFirstPushData || pdfFileList == null) {
                isFirstPushData = false;
                return;
            }
            // Each empty category gets its matching sample file via FileUtils.initFileSample
            // before the lists are handed to the tabs.
            if (mViewModel.getDocList().isEmpty()) {
                FileUtils.INSTANCE.initFileSample(myActivity, "file_sample.docx");
            }

            if (mViewModel.getPdfList().isEmpty()) {
                FileUtils.INSTANCE.initFileSample(myActivity, "file_sample.pdf");
            }
            if (mViewModel.getPptList().isEmpty()) {
                FileUtils.INSTANCE.initFileSample(myActivity, "file_sample.ppt");
            }

            // Without a swipe refresh in progress, each tab receives its list and the pager is
            // attached; during a swipe refresh the tabs already on screen are updated in place
            // instead.
            if (!mViewDataBinding.swipeLayout.isRefreshing()) {
                docFileFragment.setListData(mViewModel.getDocList(), SharePreferenceUtils.getType(myActivity));
                pdfFileFragment.setListData(mViewModel.getPdfList(), SharePreferenceUtils.getType(myActivity));
                pptFileFragment.setListData(mViewModel.getPptList(), SharePreferenceUtils.getType(myActivity));
                allFilesFragment.setListData(mViewModel.getListAllFiles(), SharePreferenceUtils.getType(myActivity));
                attachViewPager();
            } else {
                docFileFragment.updateListFileOnView(mViewModel.getDocList(), SharePreferenceUtils.getType(myActivity));
                pdfFileFragment.updateListFileOnView(mViewModel.getPdfList(), SharePreferenceUtils.getType(myActivity));
                pptFileFragment.updateListFileOnView(mViewModel.getPptList(), SharePreferenceUtils.getType(myActivity));
                allFilesFragment.updateListFileOnView(mViewModel.getListAllFiles(), SharePreferenceUtils.getType(myActivity));
            }

            // The swipe spinner is stopped here, after the tabs are updated, so the branch test
            // above still sees the refresh state.
            mViewDataBinding.progressCircular.setVisibility(View.GONE);
            mViewDataBinding.swipeLayout.setRefreshing(false);

            // Keeps the whole emitted list, whose size decides whether the top ad is shown.
            this.list = pdfFileList;

            // With no files the ad stays hidden and isLoadedData stays false, so a later ad
            // callback cannot show it either.
            if (pdfFileList.size() == 0) {
                mViewDataBinding.frAdsNativeTopListFile.setVisibility(View.GONE);
                FileUtils.INSTANCE.initFileSample(myActivity);
            } else {
                isLoadedData = true;
                showAdsNativeTopListFile();
            }
        });

        mViewDataBinding.frFileExample.setOnClickListener(view -> {
            // The sample file lives in the cache directory under Sample/. If it is missing, it is
            // copied there first, then opened.
            File storage = new File(myActivity.getCacheDir(), "Sample/");
            File myPptFile = new File(storage.getAbsolutePath(), "file_sample.ppt");
            FirebaseAnalyticsUtils.INSTANCE.onEventClickSampleFile();
            if (myPptFile.exists()) {
                openFileIntent(myPptFile.getAbsolutePath());
            } else {
                FileUtils.INSTANCE.initFileSample(myActivity);
                openFileIntent(myPptFile.getAbsolutePath());
            }
        });

        // Starts the first load; its results come back through the observer registered above.
        mViewModel.queryAllFile(myActivity, arrBookmark, arrHistory);

        // The sort dialog opens with the saved sort type preselected.
        mViewDataBinding.imgFilter.setOnClickListener(v -> {
            myActivity.showDialogFilter(SharePreferenceUtils.getType(myActivity), new FilterCallback() {
                @Override
                public void onNameFilter() {
                    // The choice is saved first, then applied to every tab.
                    SharePreferenceUtils.setType(myActivity, Constants.TYPE_SORT_BY_NAME);
                    sortFile(Constants.TYPE_SORT_BY_NAME);
                }

                @Override
                public void onAccessedTimeFilter() {
                    SharePreferenceUtils.setType(myActivity, Constants.TYPE_SORT_BY_ACCESSED_TIME);
                    sortFile(Constants.TYPE_SORT_BY_ACCESSED_TIME);
                }

                @Override
                public void onCreatedTimeFilter() {
                    SharePreferenceUtils.setType(myActivity, Constants.TYPE_SORT_BY_CREATED_TIME);
                    sortFile(Constants.TYPE_SORT_BY_CREATED_TIME);
                }
            });
        });

        mViewDataBinding.toolbar.imgSearch.setOnClickListener(view -> {
            // Pull to refresh is disabled while the search box is open; closeSearch enables it
            // again.
            mViewDataBinding.swipeLayout.setEnabled(false);
            hideFileSample();
            mViewDataBinding.toolbar.svSearch.setVisibility(View.VISIBLE);
        });

        mViewDataBinding.vpDocument.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every tab change also closes any open search before recoloring.
                changePageColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Swipe refresh goes through reloadFile, which leaves the swipe layout refreshing so the
        // observer takes its update path.
        mViewDataBinding.swipeLayout.setOnRefreshListener(this::reloadFile);
        initSearch();
    }

    /**
     * The three lists stay aligned by index, since pager position indexes colors, fragments and
     * titles alike. The new home screen gives ALL, PDF, PPT, DOC (four tabs); the other layout
     * gives PPT, PDF, DOC (three).
     */
    private void initDataTab() {
        if (isNewHomeScreen) {
            listTabColor.add(R.color.gray_86);
            displayFileFragments.add(allFilesFragment);
            tabTitles.add("ALL");

            listTabColor.add(R.color.red_E3);
            displayFileFragments.add(pdfFileFragment);
            tabTitles.add("PDF");

            listTabColor.add(R.color.colorPrimary);
            displayFileFragments.add(pptFileFragment);
            tabTitles.add("PPT");
        } else {
            listTabColor.add(R.color.colorPrimary);
            displayFileFragments.add(pptFileFragment);
            tabTitles.add("PPT");

            listTabColor.add(R.color.red_E3);
            displayFileFragments.add(pdfFileFragment);
            tabTitles.add("PDF");
        }

        listTabColor.add(R.color.blue_59);
        displayFileFragments.add(docFileFragment);
        tabTitles.add("DOC");
    }

    private void initSearch() {
        mViewDataBinding.toolbar.svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // While closeSearch is running, the query change is searched at once; otherwise
                // each keystroke cancels the pending search and reposts it. Typing "abc" quickly
                // thus runs a single search for "abc", 200 ms after the last key.
                if (isCloseSearch) {
                    searchFile(newText);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> searchFile(newText), 200);
                }
                return false;
            }
        });

        mViewDataBinding.toolbar.svSearch.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            // Gaining focus asks the input method to show the keyboard for the focused view.
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) myActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view.findFocus(), 0);
                    myActivity.onWindowFocusChanged(true);
                }
            }
        });

        // The SearchView's own clear button is routed to closeSearch, so clearing also hides the
        // box and restores the full list.
        mViewDataBinding.toolbar.svSearch
                .findViewById(androidx.appcompat.R.id.search_close_btn)
                .setOnClickListener(view -> closeSearch());
    }

    private void closeSearch() {
        // The flag is set before the query is cleared. If the text changes, SearchView reports it
        // through onQueryTextChange, which then searches at once instead of debouncing. That call
        // to searchFile resets the flag.
        isCloseSearch = true;
        // A search still waiting out its 200 ms debounce is dropped with the query.
        handler.removeCallbacksAndMessages(null);
        mViewDataBinding.swipeLayout.setEnabled(true);
        mViewDataBinding.toolbar.svSearch.setQuery("", false);
        mViewDataBinding.toolbar.svSearch.setVisibility(View.INVISIBLE);

        searchFile("");
        hideNoItem();
    }

    /**
     * Relies on the index alignment set up in initDataTab. Before the pager has an adapter, the
     * current item is 0, so the first tab is returned.
     */
    private DisplayFileFragment getCurrentDisplayFragment() {
        return displayFileFragments.get(mViewDataBinding.vpDocument.getCurrentItem());
    }

    /**
     * The close flag is passed to the tab and then cleared, so it affects at most one search.
     */
    private void searchFile(String value) {
        textSearch = value;
        DisplayFileFragment currentDisplayFragment = getCurrentDisplayFragment();
        if (currentDisplayFragment != null) {
            currentDisplayFragment.searchFile(value,  SharePreferenceUtils.getType(myActivity), isCloseSearch);
        }

        if (isCloseSearch) {
            isCloseSearch = false;
        }
    }

    private void hideFileSample() {
        DisplayFileFragment currentDisplayFragment = getCurrentDisplayFragment();
        if (currentDisplayFragment != null) {
            currentDisplayFragment.hideFileSample();
        }
    }

    private void hideNoItem() {
        DisplayFileFragment currentDisplayFragment = getCurrentDisplayFragment();
        if (currentDisplayFragment != null) {
            currentDisplayFragment.hideNoItem();
        }
    }

    /**
     * Applies to all tabs, not only the visible one, so switching tabs shows the same order.
     */
    private void sortFile(int type) {
        for (DisplayFileFragment fragment : displayFileFragments) {
            if (fragment != null) {
                fragment.sortFile(type);
            }
        }
    }

    /**
     * Example: on the old layout, position 2 is DOC, so blue_59 colors the status bar, toolbar and
     * tab strip.
     */
    private void changePageColor(int position) {
        closeSearch();
        int colorItem = listTabColor.get(position);
        myActivity.getWindow().setStatusBarColor(myActivity.getResources().getColor(colorItem));
        mViewDataBinding.toolbar.csToolbar.setBackgroundResource(colorItem);
        mViewDataBinding.rlTabFile.setBackgroundResource(colorItem);

        isCloseSearch = false;
    }

    /**
     * Swiping between pages is disabled, so pages change only through tab clicks. The new layout
     * opens on index 1 (PDF), the old one on index 0 (PPT).
     */
    private void attachViewPager() {
        pageAdapter.setListFragment(displayFileFragments);
        mViewDataBinding.vpDocument.setAdapter(pageAdapter);
        mViewDataBinding.vpDocument.setUserInputEnabled(false);
        new TabLayoutMediator(mViewDataBinding.tabFile, mViewDataBinding.vpDocument, (tab, position) -> tab.setText(tabTitles.get(position))).attach();
        if (isNewHomeScreen) {
            mViewDataBinding.vpDocument.setCurrentItem(1);
        } else {
            mViewDataBinding.vpDocument.setCurrentItem(0);
        }
    }

    /**
     * Clears the cached lists and isLoadedData, so the ad waits for fresh data. It then reloads
     * bookmarks and history from the database, so the new query sees their current state.
     */
    public void reloadFile() {
        Log.e(TAG, "reloadFile: " + dataFiles.size());
        mViewDataBinding.progressCircular.setVisibility(View.VISIBLE);
        isLoadedData = false;
        list.clear();
        dataFiles.clear();

        arrBookmark.clear();
        arrHistory.clear();

        arrHistory.addAll(db.getAllHistory());
        arrBookmark.addAll(db.getAllBookmark());

        mViewModel.queryAllFile(myActivity, arrBookmark, arrHistory);
    }

    /**
     * The file is checked again here, because the sample click path may call this after
     * initFileSample. The interstitial helper decides whether an ad is shown, then runs the
     * callback that opens the reader; Unit.INSTANCE satisfies the Kotlin function type.
     */
    private void openFileIntent(String filePath) {
        File inputFile = new File(filePath);
        if (inputFile.exists()) {
            InterstitialAdsUtil.showInterAllFileWithIntervalCondition(myActivity, () -> {
                navigateToPowerPointScreen(inputFile);
                return Unit.INSTANCE;
            });
        } else {
            Toast.makeText(myActivity, getString(R.string.file_not_exits), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The reader activity receives the path and the display name as the "filePath" and "fileName"
     * extras.
     */
    private void navigateToPowerPointScreen(File myPptFile) {
        Intent intent = new Intent(myActivity, PowerPointReaderActivity.class);
        intent.putExtra("filePath", myPptFile.getPath());
        intent.putExtra("fileName", myPptFile.getName());
        startActivity(intent);
    }
}
