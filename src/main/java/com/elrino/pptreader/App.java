/*
 * Sets up the whole process when the application is created. It first stores this object in a
 * static field so other code can reach it through getInstance, then creates the shared
 * StorageCommon and starts analytics, network tracking, preferences, dependency injection and the
 * saved locale. It ends by configuring billing and ads. The order matters: the instance and
 * StorageCommon exist before any later step runs, and the injection call fills androidInjector
 * before androidInjector() can return anything but null.
 */
package com.elrino.pptreader;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.ads.control.admob.Admob;
import com.ads.control.admob.AppOpenManager;
import com.ads.control.ads.AperoAd;
import com.ads.control.application.AdsMultiDexApplication;
import com.ads.control.billing.AppPurchase;
import com.ads.control.billing.PurchaseItem;
import com.ads.control.config.AdjustConfig;
import com.ads.control.config.AperoAdConfig;
import com.elrino.pptreader.di.component.DaggerAppComponent;
import com.elrino.pptreader.utils.FirebaseAnalyticsUtils;
import com.elrino.pptreader.utils.LanguageUtils;
import com.elrino.pptreader.utils.NetworkUtil;
import com.elrino.pptreader.utils.RemoteAdsIdUtils;
import com.elrino.pptreader.utils.SharePreferencesManager;
import com.elrino.pptreader.view.activity.SplashActivity;
import com.google.android.gms.ads.AdActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class App extends AdsMultiDexApplication implements HasAndroidInjector {
    /**
     * Starts as false rather than empty, so code that reads the value before anything posts to it
     * gets false instead of null.
     */
    public MutableLiveData<Boolean> isCloseAds = new MutableLiveData<>(false);

    /**
     * Set only in onCreate, so getInstance returns null if it is called before the application has
     * been created.
     */
    private static App instance;
    protected StorageCommon storageCommon;


    public StorageCommon getStorageCommon() {
        return storageCommon;
    }

    public static App getInstance() {
        return instance;
    }


    /**
     * Filled by the Dagger inject call in onCreate; until that call runs, androidInjector()
     * returns null.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();


        instance = this;
        Log.e("Application", "onCreate");

        FirebaseAnalyticsUtils.INSTANCE.init(this);
        storageCommon = new StorageCommon();
        NetworkUtil.initNetwork(this);
        SharePreferencesManager.initializeInstance(this);
        DaggerAppComponent.builder().application(this).build().inject(this);
        LanguageUtils.loadLocale(this);
        initAds();

    }


    void initAds() {

        List<PurchaseItem> listIAP = new ArrayList<>();
        String productID = "no.ads_pdf.2209";
        listIAP.add(new PurchaseItem(productID, 1));
        AppPurchase.getInstance().initBilling(this, listIAP);
        AppPurchase.getInstance().setDiscount(0.5);
        // The app-open resume ad is turned off for these two activities, so returning to the ad
        // screen or the splash screen does not show a resume ad over it.
        AppOpenManager.getInstance().disableAppResumeWithActivity(AdActivity.class);
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
        Admob.getInstance().setFan(true);
        Admob.getInstance().setColony(true);
        Admob.getInstance().setAppLovin(true);
        // elrinoAdConfig is inherited from AdsMultiDexApplication
        elrinoAdConfig = new AperoAdConfig(this, 0, "production");
        elrinoAdConfig.setMediationProvider(0);
        elrinoAdConfig.setIdAdResume(RemoteAdsIdUtils.getAppOpenResumeNormalRemoteIdAds());
        // addDeviceTest always returns an empty list, so no device is registered as a test device.
        elrinoAdConfig.setListDeviceTest(addDeviceTest());
        elrinoAdConfig.setApiKey("YOUR_ELRINO_API_KEY");

        AdjustConfig adjustConfig = new AdjustConfig("YOUR_ADJUST_APP_TOKEN");
        adjustConfig.setEventAdImpression("YOUR_ADJUST_AD_IMPRESSION_TOKEN");
        adjustConfig.setEventNamePurchase("YOUR_ADJUST_PURCHASE_TOKEN");
        elrinoAdConfig.setAdjustConfig(adjustConfig);
        // Every setting, including the Adjust config and the resume ad id, is placed on the config
        // before it is passed here.
        AperoAd.getInstance().init(this, elrinoAdConfig, false);
        Admob.getInstance().setDisableAdResumeWhenClickAds(true);

    }


    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }


    /**
     * Always returns a new, empty list.
     */
    private ArrayList<String> addDeviceTest() {
        return new ArrayList<>();
    }


}
