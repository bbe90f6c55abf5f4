// Stand-in for the ads SDK's entry point: no ad ever loads; loads report failure, shows go on.
package com.ads.control.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.config.AperoAdConfig;
import com.facebook.shimmer.ShimmerFrameLayout;

public class AperoAd {
    private static final AperoAd instance = new AperoAd();

    public static AperoAd getInstance() {
        return instance;
    }

    public void init(Application application, AperoAdConfig config, boolean enableDebug) {
    }

    public void initAdsNetwork() {
    }

    public void setShowMessageTester(boolean showMessageTester) {
    }

    public void loadBanner(Activity activity, String adId) {
    }

    public void loadNativeAdResultCallback(Activity activity, String adId, int layoutCustomNative, AperoAdCallback callback) {
        callback.onAdFailedToLoad(new ApAdError());
    }

    public void populateNativeAdView(Activity activity, ApNativeAd nativeAd, FrameLayout adPlaceHolder, ShimmerFrameLayout containerShimmerLoading) {
    }

    /**
     * Reports failure and then onNextAction at once, inside this call. timeOut, timeDelay and
     * showSplashIfReady are ignored here, whereas the SDK loads the ad over the network first.
     */
    public void loadSplashInterstitialAds(Activity activity, String adId, long timeOut, long timeDelay, boolean showSplashIfReady, AperoAdCallback callback) {
        callback.onAdFailedToLoad(new ApAdError());
        callback.onNextAction();
    }

    public void onCheckShowSplashWhenFail(Activity activity, String adId, AperoAdCallback callback, int timeDelay) {
    }

    public void getInterstitialAds(Context context, String adId, AperoAdCallback callback) {
        callback.onAdFailedToLoad(new ApAdError());
    }

    public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd, AperoAdCallback callback, boolean shouldReloadAds) {
        callback.onNextAction();
    }
}
