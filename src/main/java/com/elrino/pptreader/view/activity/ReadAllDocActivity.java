/*
 * Shows one office document inside the MainControl engine and wraps it with storage access, in-app
 * update checks, ads and reading history. onCreate only wires checkForceUpdate, whose observer
 * runs the update check and then asks for storage access: all-files access through a Settings
 * dialog above Android Q, runtime permissions below it. Once access is settled, initView creates
 * the MainControl and AppFrame, sets the content view, starts the banner and back-ad timer, and
 * posts init. init resolves the file path and name from the intent, builds the toolbars, opens the
 * file and records history. The engine then calls back through the IMainFrame methods, which share
 * control, appFrame, toolsbar, searchBar, calloutBar and the floating buttons until dispose in
 * onDestroy releases them.
 */
package com.elrino.pptreader.view.activity;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ads.control.admob.Admob;
import com.ads.control.admob.AppOpenManager;
import com.ads.control.ads.AperoAd;
import com.ads.control.billing.AppPurchase;
import com.elrino.inappupdate.AppUpdate;
import com.elrino.inappupdate.AppUpdateManager;
import com.elrino.pptreader.App;
import com.elrino.pptreader.R;
import com.elrino.pptreader.StorageCommon;
import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.utils.CommonUtils;
import com.elrino.pptreader.utils.LanguageUtils;
import com.elrino.pptreader.utils.RealPathUtil;
import com.elrino.pptreader.utils.RemoteAdsIdUtils;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.elrino.pptreader.utils.SharePreferencesManager;
import com.elrino.pptreader.utils.Utils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.wxiwei.office.common.IOfficeToPicture;
import com.wxiwei.office.model.FileItemInfo;
import com.wxiwei.office.officereader.AppFrame;
import com.wxiwei.office.officereader.FindToolBar;
import com.wxiwei.office.officereader.beans.AImageButton;
import com.wxiwei.office.officereader.beans.AImageCheckButton;
import com.wxiwei.office.officereader.beans.AToolsbar;
import com.wxiwei.office.officereader.beans.CalloutToolsbar;
import com.wxiwei.office.officereader.beans.PDFToolsbar;
import com.wxiwei.office.officereader.beans.PGToolsbar;
import com.wxiwei.office.officereader.beans.SSToolsbar;
import com.wxiwei.office.officereader.beans.WPToolsbar;
import com.wxiwei.office.officereader.database.DBService;
import com.wxiwei.office.res.ResKit;
import com.wxiwei.office.ss.sheetbar.SheetBar;
import com.wxiwei.office.system.FileKit;
import com.wxiwei.office.system.IControl;
import com.wxiwei.office.system.IMainFrame;
import com.wxiwei.office.system.MainControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses supply only getActivityClass, which is the key used to switch the app-resume ad off
 * and on for this screen. Every other engine callback is answered here, many of them with fixed
 * values.
 */
public abstract class ReadAllDocActivity extends AppCompatActivity implements IMainFrame {
    private static final String TAG = "ReadAllDocActivity";

    /**
     * Set when the user leaves for the all-files access screen. onStart reads it on return to
     * build the view once, then clears it.
     */
    private boolean isRequestPermissionAndroid11 = false;
    private boolean isLive = false;

    private AppFrame appFrame;
    private MainControl control;
    private String fileName;
    /**
     * Directory used by saveBitmapToFile. It is resolved lazily on the first save and then reused.
     */
    private String tempFilePath;

    /**
     * Starred state of the current file. initMarked loads it from the database and markFile flips
     * it in memory.
     */
    private boolean marked;
    private String filePath;
    private Uri fileUri;
    private DBService dbService;

    /**
     * Timer behind loadAdsBackFile. It is public, so code outside this class can read it together
     * with timeReadFileLoaded.
     */
    public Timer timeReadFile;
    public boolean timeReadFileLoaded = false;

    private boolean isThumbnail;


    private boolean fabExpanded = false;
    private FileItemInfo fileInfo = null;
    private boolean isOpenFileFinish = false;
    /**
     * Running count of opened documents. initView increments it and stores it in preferences on
     * every call.
     */
    private int numberViewFile;
    /**
     * Stays -1 until createView picks the toolbar: 0 for word-processing, plain text and unknown
     * types, 1 for spreadsheets, 2 for presentations, 3 for PDF.
     */
    private int applicationType = -1;

    private AToolsbar toolsbar;
    /**
     * Read by getBottomBarHeight and the sheet-focus action, and cleared by dispose.
     */
    private SheetBar bottomBar;
    /**
     * One toast created in init and reused by the find actions, so repeated messages replace each
     * other rather than stacking.
     */
    private Toast toast;

    RelativeLayout bannerAdsView;
    RelativeLayout mainView;

    InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, and setContentView runs
        // only later in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        // No view is built here. The document view waits until checkForceUpdate has settled
        // storage access.
        checkForceUpdate();
        SharePreferenceUtils.setIsFirstOpenApp(this, false);
        LanguageUtils.loadLocale(this);
    }

    private void checkForceUpdate() {
        // LiveData delivers to this observer while the activity is at least started. Every true
        // value it receives repeats the update check and the permission flow, which can call
        // initView again.
        App.getInstance().isCloseAds.observe(this, isCloseAds -> {
            if (isCloseAds) {
                // This is a Kotlin-style callback, so the lambda returns null to satisfy its
                // return type. It keeps the app-resume ad off while the update flow is running.
                AppUpdateManager.Companion.getInstance().checkUpdateApp(this, () -> {
                    AppOpenManager.getInstance().disableAppResume();
                    return null;
                });
                // API 30 and above need all-files access, granted in Settings. Lower levels use
                // the runtime read/write permissions.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    requestPermissionAndroid11();
                } else {
                    // Request code 1 is the only code for which onRequestPermissionsResult builds
                    // the view after a grant.
                    if (!checkPermission(getPermission())) {
                        requestPermissions(getPermission(), 1);
                    } else {
                        initView();
                    }
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so the navigation bar is hidden again after a dialog or
        // another window has taken focus.
        Utils.hideSystemNavigationBar(getWindow());
    }

    private void requestPermissionAndroid11() {
        // If access is already granted, the view is built at once and no dialog appears.
        if (!Environment.isExternalStorageManager()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ReadAllDocActivity.this);
            builder.setTitle(getString(R.string.title_request_permission));
            builder.setMessage(getString(R.string.request_permission_all_file));
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                // Switches the app-resume ad off for this activity so that coming back from
                // Settings does not trigger it. onStart switches it back on after a delay.
                AppOpenManager.getInstance().disableAppResumeWithActivity(getActivityClass());
                isRequestPermissionAndroid11 = true;
                // Tries the per-app access screen first. If starting it throws, for example when
                // no activity handles that action, it falls back to the general all-files access
                // list.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                // Declining closes the screen, because nothing is shown without storage access.
                finish();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            initView();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Only true right after returning from the access screen. initView runs whether or not
        // access was actually granted there.
        if (isRequestPermissionAndroid11) {
            final Handler handler = new Handler();
            // The 500 ms delay keeps the resume ad disabled while the activity finishes coming
            // back to the foreground.
            handler.postDelayed(() -> AppOpenManager.getInstance().enableAppResumeWithActivity(getActivityClass()), 500);
            initView();
            isRequestPermissionAndroid11 = false;
        }
    }

    /**
     * Class handed to AppOpenManager to disable and re-enable the resume ad for this screen only.
     */
    protected abstract Class<?> getActivityClass();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public String[] getPermission() {
        return new String[]{
                permission.READ_EXTERNAL_STORAGE,
                permission.WRITE_EXTERNAL_STORAGE,
        };
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkPermission(String[] permissions) {
        for (String s : permissions) {
            if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * control must exist before init runs, because init builds toolbars around it and opens the
     * file with it.
     */
    private void initView() {
        numberViewFile = SharePreferenceUtils.getNumberViewFile(this) + 1;
        SharePreferenceUtils.setNumberViewFile(this, numberViewFile);
        control = new MainControl(this);
        appFrame = new AppFrame(this.getApplicationContext());
        // appFrame is not attached yet at this point. View.post queues init until setContentView
        // below attaches it, so init runs with the content view and control already in place.
        appFrame.post(new Runnable() {
            public void run() {
                init();
            }
        });

        // Picture provider for the engine. getBitmap keeps one ARGB_8888 bitmap while the
        // requested size is unchanged, recycles it and allocates a new one when the size changes,
        // and returns null when either side is zero.
        control.setOffictToPicture(new IOfficeToPicture() {

            private Bitmap bitmap;

            @Override
            public void setModeType(byte modeType) {

            }


            @Override
            public byte getModeType() {
                return 1;
            }

            @Override
            public Bitmap getBitmap(int width, int height) {
                if (width != 0 && height != 0) {
                    // Example: two calls at 800x600 return the same 1,920,000-byte bitmap
                    // (800*600*4). A call at 1024x768 then recycles it and allocates a new one.
                    if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                        if (null != bitmap) {
                            bitmap.recycle();
                        }
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    }
                    return bitmap;
                }
                return null;
            }

            @Override
            public void callBack(Bitmap bitmap) {

            }

            @Override
            public boolean isZoom() {
                return false;
            }

            @Override
            public void dispose() {

            }
        });
        // createMainView must run before requestBanner, because it assigns the bannerAdsView that
        // requestBanner may hide.
        setContentView(createMainView());
        requestBanner();
        loadAdsBackFile();
    }

    private void requestBanner() {
        // Both this method and createMainView read the same remote flag. When the flag is off, the
        // banner container was never attached. When the user has purchased and the flag is on, the
        // container is attached but set to GONE here.
        boolean isActiveBanner = SharePreferencesManager.getInstance().getValueBool("firebase_remote_ads_banner_read");
        if (!AppPurchase.getInstance().isPurchased() && isActiveBanner) {
            AperoAd.getInstance().loadBanner(this, RemoteAdsIdUtils.getBannerNormalRemoteIdAds());
        } else {
            bannerAdsView.setVisibility(View.GONE);
        }
    }

    /**
     * After StorageCommon.timeLoadAd milliseconds the flag turns true. The task runs on the
     * Timer's own thread, not the UI thread. onBackPressed resets the flag. The timer of an
     * earlier call is cancelled, and onDestroy cancels the last one.
     */
    public void loadAdsBackFile() {
        if (timeReadFile != null) timeReadFile.cancel();
        timeReadFile = new Timer();
        timeReadFile.schedule(new TimerTask() {
            @Override
            public void run() {
                timeReadFileLoaded = true;
            }
        }, StorageCommon.timeLoadAd);
    }

    public RelativeLayout createMainView() {
        // Both layouts are inflated without a parent. mainView becomes the content view and the
        // banner layout is added to it below.
        mainView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_view_office, null);
        bannerAdsView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // FILL_PARENT is the older name of MATCH_PARENT. The frame fills mainView, less a 20 px
        // bottom margin.
        RelativeLayout.LayoutParams paramsFrameLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        paramsFrameLayout.bottomMargin = 20;
        View adsView = bannerAdsView.findViewById(R.id.ll_ads);
        // The ABOVE rule uses the id of the ll_ads view inside the banner layout. The banner
        // container itself is pinned to the bottom centre through params.
        paramsFrameLayout.addRule(RelativeLayout.ABOVE, adsView.getId());
        mainView.addView(appFrame, paramsFrameLayout);
        if (SharePreferencesManager.getInstance().getValueBool("firebase_remote_ads_banner_read")) {
            mainView.addView(bannerAdsView, params);
        }
        return mainView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 99 comes from the app-details screen opened in onRequestPermissionsResult. The view
        // is rebuilt and the floating buttons re-added whatever the user did there.
        if (requestCode == 99) {
            initView();
            addButton();
        } else if (requestCode == AppUpdate.REQUEST_CODE_UPDATE) {
            // The resume ad stays off after an accepted update, and also after a declined one when
            // the update style is force_update. It is turned back on only after a declined
            // optional update.
            if (resultCode == RESULT_OK) {
                AppOpenManager.getInstance().disableAppResume();
            } else {
                if (AppUpdateManager.Companion.getInstance().getStyleUpdate().equals("force_update"))
                    AppOpenManager.getInstance().disableAppResume();
                else
                    AppOpenManager.getInstance().enableAppResume();
            }
            // The result is passed on to the update manager after the resume-ad state has been
            // set.
            AppUpdateManager.Companion.getInstance().onCheckResultUpdate(requestCode, resultCode, () -> {
                AppOpenManager.getInstance().disableAppResume();
                return null;
            });
        }
    }

    private void saveBitmapToFile(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        // The temp directory is resolved once: the external storage root plus tempPic, created if
        // missing. The result is cached in tempFilePath.
        if (tempFilePath == null) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                tempFilePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath();
            }
            File temp = new File(tempFilePath + File.separatorChar + "tempPic");
            if (!temp.exists()) {
                temp.mkdir();
            }
            tempFilePath = temp.getAbsolutePath();
        }

        File imageFile = new File(tempFilePath + File.separatorChar
                + "export_image.jpg");
        try {
            // Each save overwrites export_image.jpg, written as a JPEG at quality 100. Any
            // IOException is swallowed, so the caller is not told when a write fails.
            if (imageFile.exists()) {
                imageFile.delete();
            }

            imageFile.createNewFile();
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();
        } catch (IOException io) {
        }
    }

    public void setButtonEnabled(boolean enabled) {
        // The floating buttons exist only in full-screen mode, so nothing changes outside it.
        if (fullscreen) {
            pageUp.setEnabled(enabled);
            pageDown.setEnabled(enabled);
            penButton.setEnabled(enabled);
            eraserButton.setEnabled(enabled);
            settingsButton.setEnabled(enabled);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUpdateManager.Companion.getInstance().setShowingTriggerActivity(false);
        // control is null until initView runs, which can happen when the screen is paused while
        // still waiting for permissions.
        if (control == null) return;
        // Asks the engine for the same action value that addButton checks. When it is true, the
        // five floating buttons are removed here and addButton puts them back on resume.
        Object fullscreen = control.getActionValue(1358954496, null);
        if (fullscreen != null && ((Boolean) fullscreen)) {
            wm.removeView(pageUp);
            wm.removeView(pageDown);
            wm.removeView(penButton);
            wm.removeView(eraserButton);
            wm.removeView(settingsButton);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs the update check again when the user comes back to this screen.
        AppUpdateManager.Companion.getInstance().checkUpdateAppByRestartIfNeed(this, () -> {
            AppOpenManager.getInstance().disableAppResume();
            return null;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUpdateManager.Companion.getInstance().setShowingTriggerActivity(true);
        AppUpdateManager.Companion.getInstance().checkNewAppVersionState(this);

        // The floating buttons are restored only when the storage permissions are held. On API 30
        // and above, all-files access on its own does not satisfy this check.
        if (checkPermission(getPermission())) {
            addButton();
        }

    }

    /**
     * Rebuilds the floating controls with one shared params object. Pen, eraser and settings are
     * stacked at the top end, and the page buttons sit vertically centred on the start and end
     * edges.
     */
    private void addButton() {
        if (control == null) return;
        Object fullscreen = control.getActionValue(1358954496, null);
        if (fullscreen != null && ((Boolean) fullscreen)) {
            wmParams.gravity = Gravity.TOP | Gravity.END;
            wmParams.x = 5;
            // The pen uses whatever y the params object holds at this point, which the previous
            // round leaves at 0.
            wm.addView(penButton, wmParams);

            wmParams.gravity = Gravity.TOP | Gravity.END;
            wmParams.x = 5;
            // Each button is one params-height lower than the one before. With a height of 60, the
            // eraser sits at y 60 and settings at y 120.
            wmParams.y = wmParams.height;
            wm.addView(eraserButton, wmParams);

            wmParams.gravity = Gravity.TOP | Gravity.END;
            wmParams.x = 5;
            wmParams.y = wmParams.height * 2;
            wm.addView(settingsButton, wmParams);

            // START and END give the same positions as the LEFT and RIGHT used by fullScreen in
            // left-to-right layouts.
            wmParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            wmParams.x = 5;
            wmParams.y = 0;
            wm.addView(pageUp, wmParams);

            wmParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            wm.addView(pageDown, wmParams);
        }
    }

    @Override
    public void onBackPressed() {
        Admob.getInstance().setOpenActivityAfterShowInterAds(true);

        // Clears the back-ad flag that loadAdsBackFile set, so the next opened document starts its
        // own timer window.
        timeReadFileLoaded = false;

        // Goes to MainActivity only when getJoinApp is true, otherwise the screen just closes.
        // super.onBackPressed is never called here.
        if (SharePreferenceUtils.getJoinApp(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * activity must be an Activity, because it is cast for launchReviewFlow. When the flow
     * completes, whatever its outcome, MainActivity is opened and this screen finishes. If the
     * request fails, it only finishes.
     */
    public void reviewApp(Context activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Log.d("ReviewInfo", reviewInfo + "");
                Task<Void> flow = manager.launchReviewFlow((Activity) activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    Log.e("ReviewSucces", task1 + "");
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                });
            } else {
                Log.e(TAG, "ReviewError", task.getException());
                finish();
            }
        });
    }


    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The configuration is passed to the search bar only while it is visible, so a hidden or
        // never-created bar is skipped.
        if (isSearchbarActive()) {
            searchBar.onConfigurationChanged(config);
        }
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        // The timer is cancelled first so that its task cannot fire after the activity is torn
        // down. dispose then releases the engine objects.
        if (timeReadFile != null) timeReadFile.cancel();
        this.dispose();
        super.onDestroy();
    }

    /*
     * show or close progress bar
     */
    public void showProgressBar(boolean show) {
        setProgressBarIndeterminateVisibility(show);
    }


    private WindowManager wm = null;
    private WindowManager.LayoutParams wmParams = null;
    private AImageButton pageUp;
    private AImageButton pageDown;
    private AImageCheckButton penButton;
    private AImageCheckButton eraserButton;
    private AImageButton settingsButton;
    private boolean fullscreen;

    private View gapView;

    /**
     * Runs after appFrame is attached, through the post in initView. It resolves filePath and
     * fileName, builds the toolbars and opens the file.
     */
    private void init() {
        Intent intent = getIntent();

        dbService = new DBService(this.getApplicationContext());
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        // ACTION_VIEW intents come from other apps, and the path is resolved from the data Uri by
        // RealPathUtil. Any other intent must carry an extras bundle with fileUri, filePath and
        // fileName, because getExtras is dereferenced directly.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            fileUri = intent.getData();
            if (fileUri != null) {
                Log.e("Intent ", "action = " + intent.getAction() + " type = " + intent.getType());
                Log.e("Intent ", " fileUri = " + fileUri.toString());
                Log.e("Intent ", " fileUri.getPath = " + fileUri.getPath());
                filePath = RealPathUtil.getRealPath(this, intent);
            }
        } else {
            fileUri = (Uri) intent.getExtras().get("fileUri");
            filePath = intent.getStringExtra("filePath");
            fileName = intent.getStringExtra("fileName");
            Log.e(TAG, "init: " + filePath);
            Log.e(TAG, "init: " + fileName);
            if (intent.hasExtra("EXTRA_KEY_FILE_INFO")) {
                fileInfo = (FileItemInfo) intent.getSerializableExtra("EXTRA_KEY_FILE_INFO");
            }
        }

        if (TextUtils.isEmpty(filePath)) {
            filePath = intent.getDataString();
            int position = getFilePath().indexOf(":");
            if (position > 0) {
                filePath = filePath.substring(position + 3);
            }
            filePath = Uri.decode(filePath);
        }

        // Keeps only what follows the /raw: marker. Example:
        // /document/raw:/storage/emulated/0/Download/a.pdf becomes
        // /storage/emulated/0/Download/a.pdf.
        if (!TextUtils.isEmpty(filePath) && filePath.contains("/raw:")) {
            int position = filePath.indexOf("/raw:");
            filePath = filePath.substring(position + 5);
        }

        if (TextUtils.isEmpty(fileName)) {
            // A separator at index 0 fails the index > 0 test, so /a.doc keeps the whole string,
            // slash included, as its name.
            int index = filePath.lastIndexOf(File.separator);
            if (index > 0) {
                fileName = filePath.substring(index + 1);
            } else {
                fileName = filePath;
            }
        }

        Log.e("Intent ", " filePath = " + filePath);
        Log.e("Intent ", " fileName = " + fileName);
        // Only formats FileKit supports are added to the recent list. The history row further down
        // is written for every file.
        if (FileKit.instance().isSupport(filePath)) {
            dbService.insertRecentFiles("openedfiles", filePath);
        }
        // appFrame stacks its children in the order they are added: title toolbar, tools bar, then
        // the divider and document view that openFileFinish appends after loading.
        addToolBar();
        createView();

        addFabView();

        // Loading happens in the engine, which later calls openFileFinish to attach the document
        // view.
        control.openFile(filePath);

        // The history entry is stamped with the current time in milliseconds, stored as a string,
        // and page 0.
        String timeSave = String.valueOf(Calendar.getInstance().getTimeInMillis());
        File file = new File(filePath);
        Bookmark bookmark = new Bookmark(file.getName(), filePath, 0, timeSave);
        DatabaseHandler db = new DatabaseHandler(this);
        db.addHistory(bookmark);

    }

    @SuppressLint("ClickableViewAccessibility")
    public void addToolBar() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_toolbar, null, false);
        // The switch-mode button is hidden but still has a click handler. The action button has an
        // empty handler.
        rootView.findViewById(R.id.imvSwitchMode).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.tvTitle)).setText(fileName);
        rootView.findViewById(R.id.imvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rootView.findViewById(R.id.imvAction).setOnClickListener(v -> {

        });
        rootView.findViewById(R.id.imvSwitchMode).setOnClickListener(v -> {
            MainControl mainControl = (MainControl) getControl();
            mainControl.switchViewMode();
        });
        appFrame.addView(rootView);
    }

    private void createView() {
        // The type is chosen by lower-cased suffix alone, without the dot. Report.PPTX gives type
        // 2 and a PGToolsbar, a name such as notesdoc counts as type 0, and unknown suffixes fall
        // back to type 0.
        String lowerCasePath = filePath.toLowerCase();

        if (lowerCasePath.endsWith("doc") || lowerCasePath.endsWith("docx")
                || lowerCasePath.endsWith("txt") || lowerCasePath.endsWith("dot")
                || lowerCasePath.endsWith("dotx") || lowerCasePath.endsWith("dotm")) {
            applicationType = 0;
            toolsbar = new WPToolsbar(this.getApplicationContext(), control);
        } else if (lowerCasePath.endsWith("xls") || lowerCasePath.endsWith("xlsx")
                || lowerCasePath.endsWith("xlt") || lowerCasePath.endsWith("xltx")
                || lowerCasePath.endsWith("xltm") || lowerCasePath.endsWith("xlsm")) {
            applicationType = 1;
            toolsbar = new SSToolsbar(this.getApplicationContext(), control);
        } else if (lowerCasePath.endsWith("ppt") || lowerCasePath.endsWith("pptx")
                || lowerCasePath.endsWith("pot") || lowerCasePath.endsWith("pptm")
                || lowerCasePath.endsWith("potx") || lowerCasePath.endsWith("potm")) {
            applicationType = 2;
            toolsbar = new PGToolsbar(this.getApplicationContext(), control);
        } else if (lowerCasePath.endsWith("pdf")) {
            applicationType = 3;
            toolsbar = new PDFToolsbar(this.getApplicationContext(), control);
        } else {
            applicationType = 0;
            toolsbar = new WPToolsbar(this.getApplicationContext(), control);
        }
        appFrame.addView(toolsbar);
    }

    /**
     * Set by dispose. isSearchbarActive and updateToolsbarStatus then stop walking appFrame.
     */
    private boolean isDispose;

    /*
     * return whether search bar is showed
     */
    private boolean isSearchbarActive() {
        boolean ret = false;
        if (this.appFrame != null && isDispose == false) {
            int count = appFrame.getChildCount();
            View v;
            for (int i = 0; i < count; ++i) {
                v = appFrame.getChildAt(i);
                if (v instanceof FindToolBar) {
                    ret = v.getVisibility() == View.VISIBLE;
                    break;
                }
            }
        }
        return ret;
    }

    private FindToolBar searchBar;

    /*
     * set Search Bar show or hide
     */
    public void showSearchBar(boolean show) {
        // The search bar is created once and inserted at index 0, so it sits at the top. Showing
        // it hides the tools bar, and hiding it shows the tools bar again.
        if (show) {
            if (searchBar == null) {
                searchBar = new FindToolBar(this, control);
                appFrame.addView(searchBar, 0);
            }
            searchBar.setVisibility(View.VISIBLE);
            toolsbar.setVisibility(View.GONE);
        } else {
            if (searchBar != null) {
                searchBar.setVisibility(View.GONE);
            }
            toolsbar.setVisibility(View.VISIBLE);
        }
    }

    private CalloutToolsbar calloutBar;

    public void showCalloutToolsBar(boolean show) {
        // Created once at index 0, like the search bar. Each time it is shown, the pen state is
        // set to 1 and the eraser state to 2.
        if (show) {
            if (calloutBar == null) {
                calloutBar = new CalloutToolsbar(this.getApplicationContext(), control);
                appFrame.addView(calloutBar, 0);
            }
            calloutBar.setCheckState(536870939, (short) 1);
            calloutBar.setCheckState(536870940, (short) 2);
            calloutBar.setVisibility(View.VISIBLE);
            toolsbar.setVisibility(View.GONE);
        } else {
            if (calloutBar != null) {
                calloutBar.setVisibility(View.GONE);
            }
            toolsbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * change the pen button state
     */
    public void setPenUnChecked() {
        // Outside full-screen mode this writes to calloutBar, so the callout bar must already have
        // been created by showCalloutToolsBar.
        if (fullscreen) {
            penButton.setState((short) 2);
            penButton.postInvalidate();
        } else {
            calloutBar.setCheckState(536870939, (short) 2);
            calloutBar.postInvalidate();
        }
    }

    public void setEraserUnChecked() {
        if (fullscreen) {
            eraserButton.setState((short) 2);
            eraserButton.postInvalidate();
        } else {
            calloutBar.setCheckState(536870940, (short) 2);
            calloutBar.postInvalidate();
        }
    }

    @Override
    public void setFindBackForwardState(boolean state) {
        // Both find-direction buttons are switched together, and only while the search bar is
        // visible.
        if (isSearchbarActive()) {
            searchBar.setEnabled(788529153, state);
            searchBar.setEnabled(788529154, state);
        }
    }

    public void fileShare() {

        List<Uri> uris = new ArrayList<>();
        Uri uri = Uri.fromFile(new File(filePath));
        uris.add(uri);

        final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        intent.putExtra(Intent.EXTRA_STREAM, (ArrayList<Uri>) uris);
        intent.setType("application/octet-stream");
        // The file is shared through CommonUtils. The intent built above is not used.
        CommonUtils.getInstance().shareFile(this, new File(filePath));
    }


    public void initMarked() {
        // Reads the starred state from the starredfiles table and mirrors it as check state 1 or 2
        // on the tools bar.
        marked = dbService.queryItem("starredfiles", filePath);

        if (marked) {
            toolsbar.setCheckState(268435464, (short) 1);
        } else {
            toolsbar.setCheckState(268435464, (short) 2);
        }
    }

    private void markFile() {
        // Only the in-memory flag flips here. The starredfiles row read by initMarked is not
        // changed in this method.
        marked = !marked;
    }

    public void resetTitle(String documentTitle) {
        if (documentTitle != null) {
            setTitle(documentTitle);
        }
    }

    /**
     * get search bar object
     *
     * @return search bar object
     */
    public FindToolBar getSearchBar() {
        return searchBar;
    }

    /*
     * update Toolsbar status
     */
    public void updateToolsbarStatus() {
        // Calls updateStatus on every child that is an AToolsbar, whichever of the bars it is.
        if (this.appFrame != null && isDispose == false) {
            AToolsbar tb;
            int count = appFrame.getChildCount();
            View v;
            for (int i = 0; i < count; ++i) {
                v = appFrame.getChildAt(i);
                if (v instanceof AToolsbar) {
                    tb = (AToolsbar) v;
                    tb.updateStatus();
                }
            }
        }
    }

    public void switchViewMode(IControl control, int position) {
        if (control == null) return;
        // Positions outside 0..2 become 0, so 5 or -1 both switch to view 0.
        if (position < 0 || position > 2) {
            position = 0;
        }
        control.actionEvent(805306369, position);
    }

    public IControl getControl() {
        return control;
    }

    public void changePage() {
    }

    public void completeLayout() {

    }

    public void changeZoom() {

    }

    public int getApplicationType() {
        return applicationType;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Unknown IDs return false and are left to the engine. Any exception inside a case is logged
     * through the engine's error kit and reported as handled (true).
     */
    public boolean doActionEvent(int actionID, Object obj) {
        try {
            switch (actionID) {
                case 0: {
                    Log.e(TAG, "do action SYS_ONBACK_ID");
                    onBackPressed();
                    return true;
                }
                case 536870912: {
                    showSearchBar(true);
                    return true;
                }
                case 25: {
                    setTitle((String) obj);
                    return true;
                }
                case 20: {
                    updateToolsbarStatus();
                    return true;
                }
                case 788529152: {
                    // The query is trimmed first. An empty query or no match disables both
                    // direction buttons and shows the not-found toast.
                    String findText = ((String) obj).trim();
                    if (findText.length() > 0 && control.getFind().find(findText)) {
                        setFindBackForwardState(true);
                    } else {
                        setFindBackForwardState(false);
                        toast.setText(getLocalString("DILog_FIND_NOT_FOUND"));
                        toast.show();
                    }
                    return true;
                }
                case 788529153: {
                    // When no earlier match exists, backward is disabled and a toast appears. When
                    // one is found, forward is re-enabled, since there is again a match after the
                    // current one.
                    if (!control.getFind().findBackward()) {
                        searchBar.setEnabled(788529153, false);
                        toast.setText(getLocalString("DILog_FIND_TO_BEGIN"));
                        toast.show();
                    } else {
                        searchBar.setEnabled(788529154, true);
                    }
                    return true;
                }
                case 788529154: {
                    if (!control.getFind().findForward()) {
                        searchBar.setEnabled(788529154, false);
                        toast.setText(getLocalString("DILog_FIND_TO_END"));
                        toast.show();
                    } else {
                        searchBar.setEnabled(788529153, true);
                    }
                    return true;
                }
                case 536870913: {
                    fileShare();
                    return true;
                }
                case 15: {
                    return true;
                }
                case 536870939: {
                    // true means the pen was pressed. Drawing mode becomes 1, the eraser is
                    // unchecked, and a follow-up action is posted to the engine after the current
                    // work. false returns to mode 0.
                    if ((Boolean) obj) {// Down
                        control.getSysKit().getCalloutManager()
                                .setDrawingMode(1);
                        setEraserUnChecked();
                        appFrame.post(new Runnable() {
                            public void run() {
                                control.actionEvent(
                                        536870942, null);
                            }
                        });
                        return true;
                    }
                    control.getSysKit().getCalloutManager()
                            .setDrawingMode(0);
                    return true;
                }
                case 536870940: {
                    if ((Boolean) obj) {// Down
                        // Pressing the eraser selects drawing mode 2 and unchecks the pen.
                        // Releasing it returns to mode 0.
                        control.getSysKit().getCalloutManager()
                                .setDrawingMode(2);
                        setPenUnChecked();
                        return true;
                    }
                    control.getSysKit().getCalloutManager()
                            .setDrawingMode(0);
                    return true;
                }
                case 268435464: {
                    markFile();
                    return true;
                }
                case 536870937: {
                    // Shows the callout bar and starts in drawing mode 1, with the same posted
                    // follow-up as a pen press.
                    showCalloutToolsBar(true);
                    control.getSysKit().getCalloutManager()
                            .setDrawingMode(1);
                    appFrame.post(new Runnable() {
                        public void run() {
                            control.actionEvent(536870942,
                                    null);
                        }
                    });
                    return true;
                }
                case 536870938: {
                    showCalloutToolsBar(false);
                    control.getSysKit().getCalloutManager()
                            .setDrawingMode(0);
                    return true;
                }
                case 536870941: {
                    return true;
                }
                case 1073741828: {
                    Log.e(TAG, "" + obj);
                    // obj must be an Integer sheet index. A failure here is caught by the handler
                    // below.
                    bottomBar.setFocusSheetButton((Integer) obj);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            control.getSysKit().getErrorKit().writerLog(e);
        }
        return true;
    }

    public String getLocalString(String key) {
        return ResKit.instance().getLocalString(key);
    }

    public void error(int errorCode) {

    }

    public boolean isZoomAfterLayoutForWord() {
        return true;
    }

    public int getTopBarHeight() {
        return 0;
    }

    public void onCurrentPageChange() {
    }

    public void onPagesCountChange() {
    }

    public int getBottomBarHeight() {
        int barHeight = 0;
        // Reports 0 while no sheet bar is present.
        if (bottomBar != null) {
            barHeight = bottomBar.getSheetbarHeight();
        }
        return barHeight;
    }

    public boolean isChangePage() {
        return true;
    }

    public void openFileFinish() {
        // add view
        gapView = new View(this.getApplicationContext());
        gapView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_overlay));
        appFrame.addView(gapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1));

        View documentView = control.getView();
        appFrame.addView(documentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    }

    public boolean isShowPasswordDlg() {
        return true;
    }

    public boolean isShowTXTEncodeDlg() {
        return true;
    }

    public boolean isDrawPageNumber() {
        return true;
    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    public boolean isShowProgressBar() {
        return true;
    }

    public void updateViewImages(List<Integer> viewModifyList) {
    }

    public byte getPageListViewMovingPosition() {
        return 0;
    }

    public boolean isShowFindDlg() {
        return true;
    }

    public boolean isTouchZoom() {
        return true;
    }

    public boolean isPopUpErrorDlg() {
        return true;
    }

    public void setIgnoreOriginalSize(boolean ignoreOriginalSize) {
    }

    public boolean isIgnoreOriginalSize() {
        return false;
    }

    public byte getWordDefaultView() {
        return 0;
    }

    public void fullScreen(boolean fullscreen) {
        // This flag decides whether setButtonEnabled, setPenUnChecked and setEraserUnChecked use
        // the floating buttons or the callout bar.
        this.fullscreen = fullscreen;

        if (fullscreen) {
            // The window manager and params are set up only once. On later entries into full
            // screen they are reused.
            if (wm == null || wmParams == null) {
                initFloatButton();
            }

            wmParams.gravity = Gravity.TOP | Gravity.RIGHT;
            wmParams.x = 5;
            wm.addView(penButton, wmParams);

            wmParams.gravity = Gravity.TOP | Gravity.RIGHT;
            wmParams.x = 5;
            wmParams.y = wmParams.height;
            wm.addView(eraserButton, wmParams);

            wmParams.gravity = Gravity.TOP | Gravity.RIGHT;
            wmParams.x = 5;
            wmParams.y = wmParams.height * 2;
            wm.addView(settingsButton, wmParams);

            wmParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            wmParams.x = 5;
            wmParams.y = 0;
            wm.addView(pageUp, wmParams);

            wmParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            wm.addView(pageDown, wmParams);


            // The parent of the system title view is hidden along with the tools bar and divider,
            // and both drawing buttons are reset to state 2.
            View titleBar = (View) getWindow().findViewById(android.R.id.title).getParent();
            titleBar.setVisibility(View.GONE);
            toolsbar.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
            penButton.setState((short) 2);
            eraserButton.setState((short) 2);

            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // FLAG_FULLSCREEN is set through the window attributes. LAYOUT_NO_LIMITS lets content
            // extend past the screen decor, and orientation is locked to landscape while in full
            // screen.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Leaving full screen removes the five buttons that the enter branch added.
            // Orientation then returns to sensor-driven.
            wm.removeView(pageUp);
            wm.removeView(pageDown);
            wm.removeView(penButton);
            wm.removeView(eraserButton);
            wm.removeView(settingsButton);

            View titleBar = (View) getWindow().findViewById(android.R.id.title).getParent();
            titleBar.setVisibility(View.VISIBLE);
            toolsbar.setVisibility(View.VISIBLE);
            gapView.setVisibility(View.VISIBLE);

            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    private void initFloatButton() {

    }

    public void destroyEngine() {
        // Calls the platform back handling directly. It skips this class's override, so there is
        // no MainActivity hop and the back-ad flag is not reset.
        super.onBackPressed();
    }

    public boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2,
                                 float x, float y, byte touchevent) {
        return false;
    }

    public String getTXTDefaultEncode() {
        // The charset name GBK is given as the default encoding for plain-text files.
        return "GBK";
    }

    public boolean isShowZoomingMsg() {
        return true;
    }

    private boolean writeLog = true;

    public void setWriteLog(boolean writeLog) {
        this.writeLog = writeLog;
    }

    public boolean isWriteLog() {
        return writeLog;
    }

    public void setThumbnail(boolean isThumbnail) {
        this.isThumbnail = isThumbnail;
    }

    public Object getViewBackground() {
        return bg;
    }

    /**
     * Holds the boxed Color.LTGRAY int that getViewBackground hands to the engine.
     */
    private Object bg = Color.LTGRAY;

    public boolean isThumbnail() {
        return isThumbnail;
    }

    public File getTemporaryDirectory() {
        // The app-specific external directory is preferred. When external storage is unavailable
        // it returns null, and the internal files directory is used instead.
        File file = getExternalFilesDir(null);
        if (file != null) {
            return file;
        }
        return getFilesDir();
    }


    @SuppressLint("WrongConstant")
    public Activity getActivity() {
        return this;
    }

    /*
     * dispose
     */
    public void dispose() {
        // control
        isDispose = true;
        if (control != null) {
            control.dispose();
            control = null;
        }

        toolsbar = null;
        searchBar = null;
        bottomBar = null;
        if (dbService != null) {
            dbService.dispose();
            dbService = null;
        }
        if (appFrame != null) {
            // release appFrame
            View v;
            int count = appFrame.getChildCount();
            // Each toolbar child of appFrame is disposed before the frame reference is dropped.
            for (int i = 0; i < count; ++i) {
                v = appFrame.getChildAt(i);
                if (v instanceof AToolsbar) {
                    ((AToolsbar) v).dispose();
                }
            }
            appFrame = null;
        }
        // The floating buttons exist only after full-screen setup, so they are released only when
        // wm was created.
        if (wm != null) {
            wm = null;
            wmParams = null;
            pageUp.dispose();
            pageDown.dispose();
            penButton.dispose();
            eraserButton.dispose();
            settingsButton.dispose();

            pageUp = null;
            pageDown = null;
            penButton = null;
            eraserButton = null;
            settingsButton = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any missing permission brings up a dialog leading to the app-details screen, opened with
        // code 99 and handled in onActivityResult. Cancelling leaves the screen without a document
        // view.
        if (!checkPermission(getPermission())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.title_request_permission));
            builder.setMessage(getString(R.string.request_permission));
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 99);
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            // With everything granted, only request code 1, the one sent from checkForceUpdate,
            // builds the view and restores the floating buttons.
            if (requestCode == 1) {
                initView();
                addButton();
            }
        }
    }

    private void addFabView() {

    }
}
