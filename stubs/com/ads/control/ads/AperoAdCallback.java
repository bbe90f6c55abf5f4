// Stand-in for the ads SDK's ad callback: every event is a no-op the caller may override.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;

public class AperoAdCallback {
    public void onAdFailedToLoad(ApAdError adError) {
    }

    public void onAdFailedToShow(ApAdError adError) {
    }

    public void onNativeAdLoaded(ApNativeAd nativeAd) {
    }

    public void onInterstitialLoad(ApInterstitialAd interstitialAd) {
    }

    public void onInterstitialShow() {
    }

    public void onAdSplashReady() {
    }

    public void onAdClosed() {
    }

    public void onNextAction() {
    }
}
