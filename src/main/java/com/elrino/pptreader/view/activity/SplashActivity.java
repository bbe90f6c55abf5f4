/*
 * Runs the launch screen: it fetches Firebase Remote Config, stores its flags and ad unit ids in
 * preferences, sets up the first-open language screen, asks for ad consent, waits for billing and
 * shows a splash interstitial before moving on. The remote-config listeners all reach
 * handleFetchRemote, and the ad callbacks reach startMain; a flag guards each of these so it acts
 * only once. When the launching intent carries a file, its path is resolved into pathFile and the
 * flow ends by opening that file in a reader, first copying a content Uri into external storage if
 * needed. Otherwise it goes to the tutorial on first open, or to the main screen.
 */
package com.elrino.pptreader.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ads.control.admob.Admob;
import com.ads.control.admob.AdsConsentManager;
import com.ads.control.ads.AperoAd;
import com.ads.control.ads.AperoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.billing.AppPurchase;
import com.elrino.inappupdate.AppUpdateManager;
import com.elrino.pptreader.App;
import com.elrino.pptreader.R;
import com.elrino.pptreader.databinding.ActivitySplashBinding;
import com.elrino.pptreader.utils.Constants;
import com.elrino.pptreader.utils.FileUtils;
import com.elrino.pptreader.utils.LanguageUtils;
import com.elrino.pptreader.utils.NetworkUtil;
import com.elrino.pptreader.utils.RealPathUtil;
import com.elrino.pptreader.utils.RemoteAdsIdUtils;
import com.elrino.pptreader.utils.RemoteUtils;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.elrino.pptreader.utils.SharePreferencesManager;
import com.elrino.pptreader.view.base.BaseActivity;
import com.elrino.pptreader.viewmodel.MainViewModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.talroza.elrino.languageopen.Language;
import com.talroza.elrino.languageopen.LanguageFirstOpen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, MainViewModel> {
    private LanguageFirstOpen languageFirstOpen;
    /**
     * Local path of the file this activity was opened with, taken from the intent data; it stays
     * null on a normal launch, and openFileOtherOrTutorialOrMain uses that null to choose the
     * normal-launch route.
     */
    private String pathFile;
    /**
     * Raw intent Uri, kept so openWithFile can pass it to non-PDF readers as "fileUri" and
     * getDataIntent can fall back on its path.
     */
    private Uri data;
    private String fileName;
    private static final String TAG = "SplashActivity";
    /**
     * Seconds allowed for one Remote Config fetch.
     */
    private static final int FIREBASE_REMOTE_TIMEOUT = 30;
    /**
     * Milliseconds passed as the splash interstitial delay; ADS_LOADING_TIMEOUT is the load limit,
     * also in milliseconds.
     */
    private static final int ADS_DELAY = 3000;
    private static final int ADS_LOADING_TIMEOUT = 30000;

    /**
     * Set by handleFetchRemote on its first run, so later listener calls return early.
     */
    private Boolean isFetchedRemote = false;
    /**
     * Lets onResume skip its first call, the one that follows creation.
     */
    private Boolean isOpenFirst = true;
    /**
     * Guards startMain, which the interstitial callback, the resume listener and the no-consent
     * and purchased paths can all reach.
     */
    private boolean isMainStarted = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Starts the asynchronous fetch whose callback drives the rest of the splash flow.
        setupRemoteConfig();
        setupSpamAdsId();
        languageFirstOpen = new LanguageFirstOpen(SplashActivity.this);
        // data must be assigned before getDataIntent, which falls back on data.getPath() when no
        // path can be resolved.
        data = getIntent().getData();
        if (data != null) {
            getDataIntent();
        }
        // The Admob flag is false when a file path was resolved and true on a normal launch.
        if (pathFile != null && !pathFile.isEmpty()) {
            Admob.getInstance().setOpenActivityAfterShowInterAds(false);
        } else {
            Admob.getInstance().setOpenActivityAfterShowInterAds(true);
        }
    }


    /**
     * Configures the newer language screen. The language list is only filled when empty, so a
     * second call keeps the existing list; the ad layout is new2 only for the remote value "new2"
     * and new1 for anything else.
     */
    private void configLanguageFirstOpenAppVersion2() {

        if (LanguageFirstOpen.Companion.getLanguagesLimitItem().size() == 0) {
            List<Language> listLanguage = new ArrayList<>(getListLanguageFirstOpenVer2());
            LanguageFirstOpen.Companion.setLanguagesLimitItem(listLanguage);
        }
        if (RemoteUtils.getUiLanguageFirstOpenScreen(this).equals("new2")) {
            LanguageFirstOpen.Companion.setLayoutAdNative(com.talroza.elrino.languageopen.R.layout.native_admob_language_new_2);
        } else {
            LanguageFirstOpen.Companion.setLayoutAdNative(com.talroza.elrino.languageopen.R.layout.native_admob_language_new_1);
        }
        LanguageFirstOpen.Companion.setStatusBarColor(R.color.red_EC);
        LanguageFirstOpen.Companion.setIcCheckedLanguage(R.drawable.ic_language_v2_checked);
        LanguageFirstOpen.Companion.setIcCheckLanguage(R.drawable.ic_language_v2_unchecked);
        LanguageFirstOpen.Companion.setLayoutBackgroundLanguageItem(com.talroza.elrino.languageopen.R.drawable.bg_grey_border_10dp);
        LanguageFirstOpen.Companion.setTitleLanguage(getString(R.string.language));
        LanguageFirstOpen.Companion.setBgToolbar(com.talroza.elrino.languageopen.R.drawable.shape_bg_toolbar_v2);
        LanguageFirstOpen.Companion.setCountLimit(7);
        LanguageFirstOpen.Companion.setNewUiLanguage(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isOpenFirst) {
            isOpenFirst = false;
            return;
        }
        AperoAd.getInstance().onCheckShowSplashWhenFail(this, "", adListener, 1000);
    }

    private void checkUpdate() {
        // Uses the update style and show count stored from Remote Config, with the update
        // manager's own style and 1 as defaults before any fetch has stored them.
        String styleUpdate = SharePreferencesManager.getInstance().getValue("update_app", AppUpdateManager.Companion.getInstance().getStyleUpdate());
        int optionalUpdateTimesShow = SharePreferencesManager.getInstance().getIntValue("optional_update_times_show", 1);
        AppUpdateManager.Companion.getInstance().setupInAppUpdate(this, styleUpdate, optionalUpdateTimesShow);
    }

    /**
     * Configures the "old" language screen from the three parallel lists, read by the same index
     * i, so the lists must be the same length. As in the newer version, an existing list is kept.
     */
    private void configLanguageFirstOpenApp() {
        if (LanguageFirstOpen.Companion.getLanguagesLimitItem().size() == 0) {
            List<Language> listLanguage = new ArrayList<>();
            for (int i = 0; i < LIST_LANG_CODE.size(); i++) {
                listLanguage.add(new Language(LIST_LANG_CODE.get(i), LIST_LANG_NAME.get(i), LIST_IMAGE_COUNTRY.get(i), false));
            }
            LanguageFirstOpen.Companion.setLanguagesLimitItem(listLanguage);
        }
        LanguageFirstOpen.Companion.setLayoutAdNative(R.layout.view_native_ads_language_first);
        LanguageFirstOpen.Companion.setIcCheckedLanguage(R.drawable.ic_checked_language);
        LanguageFirstOpen.Companion.setIcCheckLanguage(com.talroza.elrino.languageopen.R.drawable.ic_check_language);
        LanguageFirstOpen.Companion.setTitleLanguage(getString(R.string.language));
        LanguageFirstOpen.Companion.setBgToolbar(R.drawable.shape_bg_toolbar);
        LanguageFirstOpen.Companion.setCountLimit(5);
    }

    private void setShowNativeLanguageFirstOpen() {
        // The native ad on the language screen is shown only when the user has not purchased, the
        // remote flag allows it, the device is online and ad consent was given.
        boolean enableNativeLanguageFirstOpen = !AppPurchase.getInstance().isPurchased(this) && RemoteUtils.isShowNativeLanguageOpenApp(this) && NetworkUtil.isOnline() && AdsConsentManager.getConsentResult(this);
        LanguageFirstOpen.Companion.setShowNative(enableNativeLanguageFirstOpen);
    }

    private void loadNativeLanguage() {
        // Preloads the language-screen native ad only on first open, when none is cached yet, both
        // remote language flags are on and the user has not purchased. The result is published
        // through LanguageFirstOpen's nativeAdsLanguage value, set to null on failure.
        if (SharePreferenceUtils.isFirstOpenApp(this) && LanguageFirstOpen.Companion.getNativeAdsLanguage().getValue() == null && RemoteUtils.isShowNativeLanguageOpenApp(this) && RemoteUtils.isEnableLanguageOpenApp(this) && !AppPurchase.getInstance().isPurchased(this)) {
            String idNativeLanguage = RemoteAdsIdUtils.getNativeLanguageOpenAppNormalRemoteIdAds();
            AperoAdCallback adNativeLanguage = new AperoAdCallback() {
                @Override
                public void onNativeAdLoaded(ApNativeAd nativeAd) {
                    super.onNativeAdLoaded(nativeAd);
                    LanguageFirstOpen.Companion.getNativeAdsLanguage().setValue(nativeAd);
                }

                @Override
                public void onAdFailedToLoad(ApAdError adError) {
                    super.onAdFailedToLoad(adError);
                    LanguageFirstOpen.Companion.getNativeAdsLanguage().setValue(null);
                }
            };
            int layoutIdNativeAds;
            // Picks the native layout that matches the screen variant configured in
            // handleFetchRemote; unknown values fall through to the new1 layout.
            switch (RemoteUtils.getUiLanguageFirstOpenScreen(this)) {
                case "new2":
                    layoutIdNativeAds = com.talroza.elrino.languageopen.R.layout.native_admob_language_new_2;
                    break;
                case "old":
                    layoutIdNativeAds = R.layout.view_native_ads_language_first;
                    break;
                case "new1":
                default:
                    layoutIdNativeAds = com.talroza.elrino.languageopen.R.layout.native_admob_language_new_1;
                    break;
            }
            AperoAd.getInstance().loadNativeAdResultCallback(this, idNativeLanguage, layoutIdNativeAds, adNativeLanguage);
        }
    }

    private void getDataIntent() {
        try {
            pathFile = RealPathUtil.getPathFromData(this, getIntent());
            if (TextUtils.isEmpty(pathFile)) {
                if (!TextUtils.isEmpty(getIntent().getDataString())) {
                    pathFile = getIntent().getDataString();
                    final int position = pathFile.indexOf(":");
                    // strip the "scheme://" prefix
                    if (position > 0) {
                        pathFile = pathFile.substring(position + 3);
                    }
                    pathFile = Uri.decode(pathFile);
                }
            }
            // Paths like "/document/raw:/storage/a.ppt" keep only the part after "/raw:", here
            // "/storage/a.ppt".
            if (!TextUtils.isEmpty(pathFile) && pathFile.contains("/raw:")) {
                pathFile = pathFile.substring(pathFile.indexOf("/raw:") + "/raw:".length());
            }
            // fileName starts as null, so this sets it from pathFile, or from the Uri path when no
            // file path was resolved.
            if (TextUtils.isEmpty(fileName)) {
                String path = null;
                if (!TextUtils.isEmpty(pathFile)) {
                    path = pathFile;
                } else {
                    path = data.getPath();
                }
                if (!TextUtils.isEmpty(path)) {
                    int lastUnixPos = path.lastIndexOf(File.separator);
                    if (lastUnixPos > 0) {
                        path = path.substring(lastUnixPos + 1);
                    }
                    fileName = path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAndShowSplashAds() {
        // Purchased users skip the interstitial: ads are marked closed and the app moves on
        // directly.
        if (AppPurchase.getInstance().isPurchased(this)) {
            App.getInstance().isCloseAds.postValue(true);
            if (isFetchedRemote) {
                startMain();
            }
            return;
        }
        App.getInstance().isCloseAds.postValue(false);
        String adsId = "";
        // Normal launches and launches with a file use different remote flags and ad unit ids;
        // adsId stays an empty string unless the matching stored flag is true.
        if (pathFile == null) {
            if (SharePreferencesManager.getInstance().getValueBool("firebase_remote_ads_inter_splash")) {
                adsId = RemoteAdsIdUtils.getInterSplashNormalRemoteIdAds();
            }
        } else {
            if (SharePreferencesManager.getInstance().getValueBool("firebase_remote_ads_inter_splash_other")) {
                adsId = RemoteAdsIdUtils.getInterSplashOtherAppNormalRemoteIdAds();
            }
        }
        loadInterSplashOld(adsId);
    }

    private void loadInterSplashOld(String adsId) {
        // onNextAction is the only callback here that moves on, marking ads closed and calling
        // startMain; onAdFailedToLoad only logs.
        AperoAd.getInstance().loadSplashInterstitialAds(this, adsId, ADS_LOADING_TIMEOUT, ADS_DELAY, true, new AperoAdCallback() {
            @Override
            public void onNextAction() {
                super.onNextAction();
                App.getInstance().isCloseAds.postValue(true);
                startMain();
            }

            @Override
            public void onAdSplashReady() {
                super.onAdSplashReady();
            }

            @Override
            public void onAdFailedToLoad(ApAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d(TAG, "SplashActivity - onAdFailedToLoad: ") ;
            }
        });
    }

    /**
     * Opens an existing file in the reader that FileUtils picks for it. An unsupported file goes
     * to MainActivity with a toast. A path that does not exist is copied from the content Uri when
     * storage permission is granted; otherwise a permission toast is shown and MainActivity opens.
     */
    private void openWithFile(String path) {
        Log.e("openPdfIntent", "path:" + path);
        File file = new File(path);
        if (file.exists()) {
            Intent intent = FileUtils.INSTANCE.getIntentWithFilePathSplash(this, path, getIntent());
            if (intent == null) {
                Toast.makeText(this, R.string.file_not_support, Toast.LENGTH_SHORT).show();

                Intent intentMain = new Intent(this, MainActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentMain);
                finish();
            } else {
                SharePreferenceUtils.setJoinApp(this, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The PDF reader takes only the path under Constants.PDF_LOCATION; other readers
                // take the Uri, the path and the file name.
                if (intent.getComponent().getClassName().equals(PdfReaderActivity.class.getName())) {
                    intent.putExtra(Constants.PDF_LOCATION, path);
                } else {
                    intent.putExtra("fileUri", data);
                    intent.putExtra("filePath", path);
                    intent.putExtra("fileName", file.getName());
                }
                startActivity(intent);
                finish();
            }
        } else {
            if (isGrantedStoragePermission()) {
                // After the copy, fileFromContentUri calls back into this method with the copy's
                // path, which then exists and so takes the first branch.
                fileFromContentUri(getBaseContext(), getIntent().getData());
            } else {
                Toast.makeText(this, getString(R.string.request_permission), Toast.LENGTH_SHORT).show();

                Intent intentMain = new Intent(this, MainActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentMain);
                finish();
            }
        }
    }

    /**
     * Copies the content Uri into a file in the external storage root, named after the Uri's last
     * segment with "%20" replaced by "_". For example, ".../docs/My%20Deck.pptx" becomes
     * "My_Deck.pptx". When a file of that name already exists it is opened as it is, without
     * copying again.
     */
    public void fileFromContentUri(Context context, Uri contentUri) {
        Log.e(TAG, "fileFromContentUri: " + contentUri);
        File selectedFile = new File(String.valueOf(contentUri));
        fileName = selectedFile.getName();
        fileName = fileName.replace("%20", "_");

        File tempFile = new File(Environment.getExternalStorageDirectory(), fileName);
        if (tempFile.exists()) {
            openWithFile(tempFile.getPath());
        } else {
            // Opening the output stream creates the file. Both streams are closed, also when the
            // copy fails.
            try (OutputStream out = new FileOutputStream(tempFile);
                 InputStream inputStream = context.getContentResolver().openInputStream(contentUri)) {
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buf = new byte[1024];
                int length = inputStream.read(buf);
                while (length != -1) {
                    out.write(buf, 0, length);
                    out.flush();
                    Log.e(TAG, "fileFromContentUri: " + tempFile.getPath());
                    length = inputStream.read(buf);
                }
                inputStream.close();
                out.close();
                openWithFile(tempFile.getPath());
            } catch (IOException ex) {
                ex.printStackTrace();
                Log.e(TAG, "fileFromContentUri: " + ex.getMessage());
                // A partial copy is not kept, and the app goes on to the main screen.
                tempFile.delete();
                Intent intentMain = new Intent(this, MainActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentMain);
                finish();
            }
        }
    }

    /**
     * Shows the first-open language screen when both the stored preference and the remote flag ask
     * for it. After the user's pick, the language is saved, the locale reloaded and the flag
     * cleared, so the screen appears once; the flow then continues to the file, tutorial or main
     * screen.
     */
    private void startMain() {
        if (isMainStarted) {
            return;
        }
        isMainStarted = true;
        if (SharePreferenceUtils.isShowLanguageFirstOpen(this) && RemoteUtils.isEnableLanguageOpenApp(this)) {
            languageFirstOpen.startLanguageFirstOpen((languageCode, isUserSelect) -> {
                SharePreferenceUtils.setLanguage(this, languageCode);
                LanguageUtils.loadLocale(this);
                SharePreferenceUtils.setIsShowLanguageFirstOpen(this, false);
                openFileOtherOrTutorialOrMain();
            });
        } else {
            openFileOtherOrTutorialOrMain();
        }
    }

    private void openFileOtherOrTutorialOrMain() {
        Intent intent;
        // Any non-null path takes the file route and marks the session as started from another app
        // for the update manager.
        if (pathFile != null) {
            AppUpdateManager.Companion.getInstance().setStartSessionFromOtherApp(true);
            openWithFile(pathFile);
        } else {
            if (SharePreferenceUtils.isFirstOpenApp(this)) {
                AppUpdateManager.Companion.getInstance().setStartSessionFromOtherApp(false);
                intent = new Intent(this, TutorialActivity.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, which removes this splash
                // screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                AppUpdateManager.Companion.getInstance().setStartSessionFromOtherApp(false);
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            startActivity(intent);
        }
    }

    /**
     * A one-hour minimum fetch interval means relaunches within the hour reuse cached values.
     * fetchAndActivate's result is true only when newly fetched values were activated, so when it
     * is false the stored preferences are left unchanged.
     */
    public void setupRemoteConfig() {
        isFetchedRemote = false;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(FIREBASE_REMOTE_TIMEOUT)
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
            Log.d(TAG, "setupRemoteConfig: " + task.isSuccessful());
            if (task.isSuccessful()) {
                Boolean fetch = task.getResult();
                Log.d(TAG, "setupRemoteConfig: asd" + task.getResult());
                if (fetch) {
                    // This flag arrives as a string and is parsed, so any value other than "true"
                    // (ignoring case) stores false.
                    boolean fileDownload = Boolean.parseBoolean(remoteConfig.getString("notify_download_file"));
                    setConfigRemoteIdAds(remoteConfig);
                    SharePreferenceUtils.setNotifyDownload(this, fileDownload);
                    SharePreferencesManager.getInstance().setValueBool("firebase_remote_ads_inter_splash", remoteConfig.getBoolean("firebase_remote_ads_inter_splash"));
                    SharePreferencesManager.getInstance().setValueBool("firebase_remote_ads_inter_splash_other", remoteConfig.getBoolean("firebase_remote_ads_inter_splash_other"));
                    SharePreferencesManager.getInstance().setValueBool("firebase_remote_ads_banner_main", remoteConfig.getBoolean("firebase_remote_ads_banner_main"));
                    SharePreferencesManager.getInstance().setValueBool("firebase_remote_ads_banner_read", remoteConfig.getBoolean("firebase_remote_ads_banner_read"));
                    SharePreferencesManager.getInstance().setValue("update_app", remoteConfig.getString("update_app"));
                    // Long values are narrowed to int before they are stored.
                    SharePreferencesManager.getInstance().setIntValue("optional_update_times_show", (int) remoteConfig.getLong("optional_update_times_show"));
                    Log.d(TAG, "setupRemoteConfig: " + remoteConfig.getString("native_ads_loading"));
                    SharePreferenceUtils.setRemoteAdsResume(this, remoteConfig.getBoolean("firebase_remote_ads_open_resume"));
                    RemoteUtils.setShowNativeLanguageOpenApp(this, remoteConfig.getBoolean("native_language_open_app"));
                    RemoteUtils.setEnableLanguageOpenApp(this, remoteConfig.getBoolean("enable_language_open_app"));
                    RemoteUtils.setShowNativeTopList(this, remoteConfig.getBoolean("Native_list_file"));
                    RemoteUtils.setReadFileFullScreen(this, remoteConfig.getBoolean("read_file_full_screen"));
                    RemoteUtils.setIsActivatedInterstitialFileScreen(this, remoteConfig.getBoolean("firebase_remote_ads_inter_file"));
                    RemoteUtils.setIsActivatedInterstitialTutorialScreen(this, remoteConfig.getBoolean("firebase_remote_ads_inter_tutorial"));
                    RemoteUtils.setUiHomeScreen(this, remoteConfig.getString("ui_home"));
                    RemoteUtils.setUiLanguageFirstOpenScreen(this, remoteConfig.getString("new_ui_language"));
                    RemoteUtils.setShouldShowUmp(this, remoteConfig.getBoolean("enable_ump"));
                    RemoteUtils.setInterFile1stShow(this, (int) remoteConfig.getLong("inter_file_1stshow"));
                    RemoteUtils.setInterFileStep(this, (int) remoteConfig.getLong("inter_file_step"));
                }

            }
            // The complete, failure and success listeners all call handleFetchRemote; a successful
            // fetch reaches it at least twice, so its guard keeps only the first call.
            handleFetchRemote();
        })
                .addOnFailureListener(e -> {
                    handleFetchRemote();
                })
                .addOnSuccessListener(result -> {
                    handleFetchRemote();
                });
    }

    /**
     * Copies the remote ad unit ids into RemoteAdsIdUtils; each key is read exactly as spelled
     * here, so it must match the name in the console.
     */
    private void setConfigRemoteIdAds(FirebaseRemoteConfig remoteConfig) {
        RemoteAdsIdUtils.setInterSplashNormalRemoteIdAds(remoteConfig.getString("change_id_intersitial_splash"));
        RemoteAdsIdUtils.setBannerNormalRemoteIdAds(remoteConfig.getString("change_id_banner"));
        RemoteAdsIdUtils.setInterSplashOtherAppNormalRemoteIdAds(remoteConfig.getString("change_id_inter_splash_other_app"));
        RemoteAdsIdUtils.setAppOpenResumeNormalRemoteIdAds(remoteConfig.getString("change_id_appopen_resume"));
        RemoteAdsIdUtils.setInterFileNormalRemoteIdAds(remoteConfig.getString("change_id_intersitial_file"));
        RemoteAdsIdUtils.setNativeListFileNormalRemoteIdAds(remoteConfig.getString("change_id_ative_list_file"));
        RemoteAdsIdUtils.setInterTutorialNormalRemoteIdAds(remoteConfig.getString("change_id_inter_tutorial"));
        RemoteAdsIdUtils.setNativeLanguageOpenAppNormalRemoteIdAds(remoteConfig.getString("change_id_native_language"));
    }

    /**
     * Runs once per activity, whether the fetch succeeded or not. The language screen is
     * configured before consent, because loadNativeLanguage and the language screen read that
     * configuration.
     */
    private void handleFetchRemote() {

        if (isFetchedRemote) {
            return;
        }
        isFetchedRemote = true;

        if (RemoteUtils.getUiLanguageFirstOpenScreen(this).equals("old")) {
            configLanguageFirstOpenApp();
        } else {
            configLanguageFirstOpenAppVersion2();
        }

        // setShowNativeLanguageFirstOpen runs inside the callback because it reads the consent
        // result. Without consent no ads are loaded and startMain runs directly; checkUpdate runs
        // in both cases.
        checkUmp(consented -> {
            setShowNativeLanguageFirstOpen();
            if (consented) {
                loadNativeLanguage();
                if (AppPurchase.getInstance().getInitBillingFinish()) {
                    loadAndShowSplashAds();
                } else {
                    // If billing has not finished initializing, the splash ad waits for the
                    // billing listener, with 7000 passed as its timeout. Consent is checked again
                    // on the UI thread before loading.
                    AppPurchase.getInstance().setBillingListener(code -> {
                        runOnUiThread(() -> {
                            if (AdsConsentManager.getConsentResult(this)) {
                                loadAndShowSplashAds();
                            }
                        });

                    }, 7000);
                }
            } else {
                App.getInstance().isCloseAds.postValue(true);
                startMain();
            }
            checkUpdate();
            // The Kotlin Function1 needs a Unit return, so the Java lambda returns null.
            return null;
        });
    }

    private void checkUmp(Function1<? super Boolean, Unit> consentResult) {
        // The stored enable_ump flag chooses between the consent form and initializing the ad
        // network directly, the latter being treated as consent given.
        if (RemoteUtils.getShouldShowUmp(this)) {
            AdsConsentManager adsConsentManager = new AdsConsentManager(this);
            adsConsentManager.requestUMP(consentResult::invoke);
        } else {
            AperoAd.getInstance().initAdsNetwork();
            consentResult.invoke(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the whole process after the normal back handling.
        System.exit(0);
    }

    // Tapping the logo five times turns on the ad unit id tester messages
    private void setupSpamAdsId() {
        findViewById(R.id.lavLogo).setOnClickListener(new View.OnClickListener() {
            // The count is never reset and only the fifth tap turns the tester messages on;
            // further taps do nothing.
            int clickCount = 0;

            @Override
            public void onClick(View v) {
                clickCount++;
                if (clickCount == 5) {
                    AperoAd.getInstance().setShowMessageTester(true);
                    Toast.makeText(getApplicationContext(), "Show ad unit id", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MainViewModel getViewModel() {
        return null;
    }

    /**
     * Listener passed to the resume recheck in onResume. Failures and closes mark ads closed, and
     * onNextAction moves on unless isFinished() reports true, with startMain's own guard
     * preventing a second start.
     */
    private final AperoAdCallback adListener = new AperoAdCallback() {
        @Override
        public void onAdSplashReady() {

            super.onAdSplashReady();
        }

        @Override
        public void onAdFailedToLoad(ApAdError adError) {
            super.onAdFailedToLoad(adError);
            App.getInstance().isCloseAds.postValue(true);
        }

        @Override
        public void onAdFailedToShow(ApAdError adError) {
            super.onAdFailedToShow(adError);
            App.getInstance().isCloseAds.postValue(true);
        }

        @Override
        public void onNextAction() {
            super.onNextAction();
            if (isFinished()) {
                return;
            }
            startMain();
        }
        @Override
        public void onAdClosed() {
            App.getInstance().isCloseAds.postValue(true);
            super.onAdClosed();
        }
    };
}
