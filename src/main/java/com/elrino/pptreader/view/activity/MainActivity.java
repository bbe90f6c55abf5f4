/*
 * Hosts the home screen, where bottom navigation swaps between the document list, bookmarks and
 * more screens, and a banner and a native ad are loaded for non-purchasers. Setup in initView only
 * registers an observer on the app-wide isCloseAds LiveData. Once that emits true, notification
 * permission is asked first on API 33 and above, then storage access, then an update check. Each
 * permission path loops through dialogs and settings screens until access is granted or the user
 * cancels, which finishes the activity. Only a granted path starts the download service and shows
 * the file list. Flags record which settings screen was opened, so onRestart and onActivityResult
 * know whether to re-check.
 */
package com.elrino.pptreader.view.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ads.control.admob.Admob;
import com.ads.control.admob.AppOpenManager;
import com.ads.control.ads.AperoAd;
import com.ads.control.ads.AperoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.billing.AppPurchase;
import com.elrino.inappupdate.AppUpdate;
import com.elrino.inappupdate.AppUpdateManager;
import com.elrino.pptreader.App;
import com.elrino.pptreader.R;
import com.elrino.pptreader.databinding.ActivityMainBinding;
import com.elrino.pptreader.model.ColorTheme;
import com.elrino.pptreader.service.FileDownloadReceiverService;
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils;
import com.elrino.pptreader.utils.NetworkUtil;
import com.elrino.pptreader.utils.RemoteAdsIdUtils;
import com.elrino.pptreader.utils.RemoteUtils;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.elrino.pptreader.utils.SharePreferencesManager;
import com.elrino.pptreader.utils.helper.DatabaseHelper;
import com.elrino.pptreader.view.base.BaseActivity;
import com.elrino.pptreader.view.fragment.AllFileFragment;
import com.elrino.pptreader.view.fragment.BookmarkFragment;
import com.elrino.pptreader.view.fragment.MoreFragment;
import com.elrino.pptreader.viewmodel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;

import u12b.ueduec.bi;

import u12bi.uefi.pk;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>
        implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {
    private static final String TAG = MainActivity.class.getName();
    /**
     * Request codes route results: 121 and 99 return through onActivityResult after settings
     * screens, and 1 returns through onRequestPermissionsResult after the system permission
     * prompt.
     */
    private static final int REQUEST_CODE_ANDROID_11 = 121;
    private static final int REQUEST_CODE_ANDROID_6_10 = 99;
    private static final int REQUEST_CODE_PERMISSION = 1;
    /**
     * Public and static, so it can be read without a MainActivity reference. It is null until
     * initView assigns it from DatabaseHelper.
     */
    public static ColorTheme colorTheme;
    /**
     * Set when OK is tapped on the all-files dialog, so a result with code 121 only triggers a
     * re-check if this dialog started it.
     */
    private boolean isRequestPermissionAndroid11 = false;
    private boolean isRequestPermissionAndroid6_10 = false;
    /**
     * Two minutes in milliseconds: 2 * 60 * 1000 = 120000, the delay before the analytics event
     * posted in initView.
     */
    private int timeEvenInApp2Min = 2 * 60 * 1000;
    /**
     * Receives the loaded native ad, or null when loading failed or was skipped, so observers
     * always get a value. postValue lets the ad callback set it from any thread.
     */
    private MutableLiveData<ApNativeAd> apNativeAdLiveData = new MutableLiveData<>();
    /**
     * Holds the last successfully loaded ad; a failed load leaves the earlier value in place.
     */
    private ApNativeAd nativeAdTopListFile = null;
    private View background;
    private Dialog dialog = null;
    /**
     * Set when the app-details screen is opened for notification permission. onRestart consumes it
     * to re-check the permission once the user comes back.
     */
    private Boolean isOpenSetting = false;

    public MutableLiveData<ApNativeAd> getApNativeAdLiveData() {
        return apNativeAdLiveData;
    }

    public ApNativeAd getNativeAdTopListFile() {
        return nativeAdTopListFile;
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> openSettingLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                        if (result.getResultCode() == RESULT_OK) {
                            isOpenSetting = true;
                        }
                    }
            );

    /**
     * A refusal shows a dialog that leads to app settings; a grant continues to the storage check.
     * Storage is therefore only requested after notifications are granted.
     */
    private ActivityResultLauncher<String> requestNotificationPermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (!isGranted) {
                    showDialogRequestNotificationPermission();
                } else {
                    checkPermission();
                }
            });

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MainViewModel getViewModel() {
        // Scoped to this activity, so the same MainViewModel instance survives configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        return mViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Only registers an observer here; the permission and update checks wait until isCloseAds
        // emits true.
        checkForceUpdate();

        // Reaching the main screen ends the first-open state, and a session entered from another app.
        SharePreferenceUtils.setIsFirstOpenApp(this, false);
        SharePreferenceUtils.setJoinApp(this, false);

        ColorStateList colorStateList;
        // Any remote value other than "new" falls back to the old palette for the nav icon and
        // text tint.
        if (RemoteUtils.getUiHomeScreen(getBaseContext()).equals("new")) {
            colorStateList = ContextCompat.getColorStateList(getBaseContext(), R.color.bottom_nav_color_new);
        } else {
            colorStateList = ContextCompat.getColorStateList(getBaseContext(), R.color.bottom_nav_color_old);
        }

        mViewDataBinding.navMain.setItemIconTintList(colorStateList);
        mViewDataBinding.navMain.setItemTextColor(colorStateList);
        new Handler().postDelayed(FirebaseAnalyticsUtils.INSTANCE::evenInApp2min, timeEvenInApp2Min);
        // Turned off during setup; onResume and the isCloseAds observer turn it back on.
        Admob.getInstance().setOpenActivityAfterShowInterAds(false);
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
        // Must run before the next line, which reads the color, because colorTheme is null until
        // this assignment.
        colorTheme = DatabaseHelper.getColorTheme(this);
        this.getWindow().setStatusBarColor(colorTheme.getColor());

        FirebaseApp.initializeApp(this);

        background = findViewById(R.id.background);

        // Nav listeners are attached here, but no fragment is shown until a permission path
        // succeeds.
        addEventNav();
        requestBanner();
        loadAdNative();
    }

    private void requestBanner() {
        // A stored remote-config flag: the banner loads only when the user has not purchased and
        // the flag is on; otherwise the ad container is hidden.
        boolean isRemoteConfigBanner = SharePreferencesManager.getInstance().getValueBool("firebase_remote_ads_banner_main");

        if (!AppPurchase.getInstance().isPurchased() && isRemoteConfigBanner) {
            AperoAd.getInstance().loadBanner(this, RemoteAdsIdUtils.getBannerNormalRemoteIdAds());
        } else {
            mViewDataBinding.frAds.setVisibility(View.GONE);
        }
    }

    private void checkAppPermissions() {
        // On API 33 and above, notification permission comes first and the storage check runs from
        // its result; older versions go straight to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            checkPermission();
        }
    }

    private void checkForceUpdate() {
        // Observed with this activity as owner, so observation ends on destroy. Every true
        // emission re-runs the permission and update checks.
        App.getInstance().isCloseAds.observe(this, aBoolean -> {
            if (aBoolean) {
                Admob.getInstance().setOpenActivityAfterShowInterAds(true);

                checkAppPermissions();

                AppUpdateManager.Companion.getInstance().setStartSessionFromOtherApp(false);
                // The callback turns off app-open ads on resume. It returns null to satisfy the
                // Kotlin function type it is passed as.
                AppUpdateManager.Companion.getInstance().checkUpdateApp(this, () -> {
                    AppOpenManager.getInstance().disableAppResume();
                    return null;
                });
            }
        });
    }

    private void loadAdNative() {
        // All three conditions must hold: not purchased, online, and the remote flag on. Otherwise
        // null is posted immediately, so observers are not left waiting for an ad.
        if (!AppPurchase.getInstance().isPurchased() && NetworkUtil.isOnline() && RemoteUtils.isShowNativeTopList(this)) {
            AperoAd.getInstance().loadNativeAdResultCallback(
                    this,
                    RemoteAdsIdUtils.getNativeListFileNormalRemoteIdAds(),
                    R.layout.custom_ppt_native_ads,
                    new AperoAdCallback() {

                        @Override
                        public void onAdFailedToLoad(ApAdError apAdError) {
                            super.onAdFailedToLoad(apAdError);
                            // Null tells observers that no ad is coming; nativeAdTopListFile is
                            // left unchanged.
                            apNativeAdLiveData.postValue(null);
                        }

                        @Override
                        public void onNativeAdLoaded(@NonNull ApNativeAd apNativeAd) {
                            super.onNativeAdLoaded(apNativeAd);
                            apNativeAdLiveData.postValue(apNativeAd);
                            nativeAdTopListFile = apNativeAd;
                        }
                    });
        } else {
            apNativeAdLiveData.postValue(null);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only after the notification dialog sent the user to settings. The flag is cleared
        // first, so a later restart without that dialog does not re-check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isOpenSetting) {
            isOpenSetting = false;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                showDialogRequestNotificationPermission();
            } else {
                checkPermission();
            }
        }

        // Runs on every restart, independent of the permission path above.
        AppUpdateManager.Companion.getInstance().checkUpdateAppByRestartIfNeed(this, () -> {
            AppOpenManager.getInstance().disableAppResume();
            return null;
        });
    }

    private void showDialogRequestNotificationPermission() {
        // The dialog cannot be cancelled, so the only way out is through settings. Coming back
        // lands in onRestart, which shows this dialog again while the permission is still denied.
        new AlertDialog.Builder(this).setMessage(R.string.notification_permission).setPositiveButton(R.string.ok, (dialogInterface, i) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);

            // Keeps an app-open ad from showing when the user returns from settings.
            AppOpenManager.getInstance().disableAdResumeByClickAction();

            openSettingLauncher.launch(intent);
            dialogInterface.dismiss();
            // Set here because the launcher callback only sets the flag on RESULT_OK.
            isOpenSetting = true;
        }).setCancelable(false).create().show();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onResume() {
        pk.process(this);
        bi.b(this);
        super.onResume();

        // Paired with onPause, which clears it, so the update manager can tell whether this screen
        // is in front.
        AppUpdateManager.Companion.getInstance().setShowingTriggerActivity(true);
        AppUpdateManager.Companion.getInstance().checkNewAppVersionState(this);

        Admob.getInstance().setOpenActivityAfterShowInterAds(true);

        // After 500 ms, re-enables app-open ads for this activity, undoing
        // disableAppResumeWithActivity from the storage dialogs.
        new Handler().postDelayed(() -> AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity.class), 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUpdateManager.Companion.getInstance().setShowingTriggerActivity(false);
    }

    public void hideToggle() {
        // background is looked up in initView, so this must not be called before initView runs.
        this.background.setVisibility(View.GONE);
    }

    private void addEventNav() {
        mViewDataBinding.navMain.setOnNavigationItemSelectedListener(this);
        mViewDataBinding.navMain.setOnNavigationItemReselectedListener(this);
    }

    private void checkPermission() {
        // API 30 and above (above Q) uses all-files access. Lower versions use the runtime
        // permissions from getPermission(), whose prompt result arrives in
        // onRequestPermissionsResult with code 1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            requestPermissionAndroid11();
        } else if (!checkPermission(getPermission())) {
            requestPermissions(getPermission(), REQUEST_CODE_PERMISSION);
        } else {
            // Starting the download service and showing the file list ends every successful
            // permission path.
            startServiceFileDownload();
            showFragment(new AllFileFragment(), "AllFileFragment", false);
        }
    }

    private void requestPermissionAndroid11() {
        // Always true when reached from checkPermission, which only calls this above Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.title_request_permission));
                builder.setMessage(getString(R.string.request_permission_all_file));
                // OK opens the per-app all-files screen. If that intent cannot be started, the
                // general all-files list opens instead. Both return through onActivityResult with
                // code 121, which calls this method again.
                builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    isRequestPermissionAndroid11 = true;

                    AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);

                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_CODE_ANDROID_11);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, REQUEST_CODE_ANDROID_11);
                    }
                });
                // Cancel finishes the activity, so no path reaches the file list without storage
                // access.
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> finish());
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                startServiceFileDownload();
                showFragment(new AllFileFragment(), "AllFileFragment", false);
            }
        }
    }

    private void requestPermissionAndroid6_10() {
        // Reached after the system prompt and after the app-details screen returns with code 99.
        // It repeats until the permissions are granted or Cancel finishes the activity.
        if (!checkPermission(getPermission())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.title_request_permission));
            builder.setMessage(getString(R.string.request_permission));
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);

                isRequestPermissionAndroid6_10 = true;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, REQUEST_CODE_ANDROID_6_10);
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> finish());
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            startServiceFileDownload();
            showFragment(new AllFileFragment(), "AllFileFragment", false);
        }
    }

    private Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the user chose, requestPermissionAndroid6_10 re-checks: it shows the file list
        // if granted, or the settings dialog if not.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            requestPermissionAndroid6_10();
        }
    }

    @Override
    public void callback(String action, Object object) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Order matters. A created-PDF result is handled first. Next, any result for a purchaser
        // starts a new MainActivity and finishes this one, before permission or update codes are
        // checked. For example, a purchaser returning from the all-files screen with code 121 gets
        // a fresh MainActivity instead of a re-check here.
        if (requestCode == 2 && resultCode == AllFileFragment.RESULT_CREATE_PDF) {
            reloadFile();
        } else if (AppPurchase.getInstance().isPurchased(this)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (requestCode == REQUEST_CODE_ANDROID_6_10 && isRequestPermissionAndroid6_10) {
            requestPermissionAndroid6_10();
            isRequestPermissionAndroid11 = false;
        } else if (requestCode == REQUEST_CODE_ANDROID_11 && isRequestPermissionAndroid11) {
            requestPermissionAndroid11();
            isRequestPermissionAndroid11 = false;
        } else if (requestCode == AppUpdate.REQUEST_CODE_UPDATE) {
            if (resultCode == RESULT_OK) {
                AppOpenManager.getInstance().disableAppResume();
            } else if (AppUpdateManager.Companion.getInstance().getStyleUpdate().equals("force_update")) {
                AppOpenManager.getInstance().disableAppResume();
            } else {
                AppOpenManager.getInstance().enableAppResume();
            }

            // The result is passed on to the update manager after the ad state is set.
            AppUpdateManager.Companion.getInstance().onCheckResultUpdate(requestCode, resultCode, () -> {
                AppOpenManager.getInstance().disableAppResume();
                return null;
            });
        }
    }

    private void reloadFile() {
        // Does nothing when no fragment is registered under that tag.
        Fragment fragment = getFragment(AllFileFragment.TAG);
        if (fragment != null) {
            ((AllFileFragment) fragment).reloadFile();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Each tap creates a new fragment instance. Only the settings tab passes true as
        // showFragment's third argument.
        hideKeyBoard();
        if (menuItem.getItemId() == R.id.navDocument) {
            showFragment(new AllFileFragment(), "AllFileFragment", false);
        } else if (menuItem.getItemId() == R.id.navBookmark) {
            showFragment(new BookmarkFragment(), "BookmarkFragment", false);
        } else if (menuItem.getItemId() == R.id.navSetting) {
            showFragment(new MoreFragment(), "MoreFragment", true);
        }
        return true;
    }

    /**
     * Reselecting a tab does nothing, so the current fragment is kept rather than recreated.
     */
    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
    }

    private void startServiceFileDownload() {
        // Starts the service only when download notifications are enabled and no instance is
        // already running.
        if (SharePreferenceUtils.getNotifyDownload(this)) {
            if (!isMyServiceRunning(FileDownloadReceiverService.class)) {
                // From API 26 (above N_MR1), a background start must go through
                // startForegroundService.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    startForegroundService(new Intent(this, FileDownloadReceiverService.class));
                } else {
                    startService(new Intent(this, FileDownloadReceiverService.class));
                }
            }
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // On API 26 and above, getRunningServices returns only the caller's own services, which
        // covers this check because the service belongs to this app.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("ServiceStatus", "Running");
                return true;
            }
        }
        Log.i("ServiceStatus", "Not running");
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored counter is incremented on every destroy, including destroys caused by
        // configuration changes.
        SharePreferenceUtils.inCreaseCount(this);
    }
}
