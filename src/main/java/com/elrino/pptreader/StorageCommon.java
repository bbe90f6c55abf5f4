/*
 * Keeps two interstitial ads, one for a tutorial and one for a file, so that other code can store
 * an ad and fetch it later. For each ad it provides a getter, a setter and a readiness check.
 */
package com.elrino.pptreader;

import com.ads.control.ads.wrapper.ApInterstitialAd;

public class StorageCommon {
    /**
     * 3 * 60 * 1000 = 180000 milliseconds, which is three minutes. The field is static and not
     * final, so one value is shared by every instance and can be changed.
     */
    public static long timeLoadAd = 3 * 60 * 1000L;
    private ApInterstitialAd interstitialAdTutorial;

    public boolean isInterstitialAdTutorialReady() {
        // The null check runs first, so an ad that was never set reports false instead of
        // throwing.
        return interstitialAdTutorial != null && interstitialAdTutorial.isReady();
    }

    public ApInterstitialAd getInterstitialAdTutorial() {
        return interstitialAdTutorial;
    }

    public void setInterstitialAdTutorial(ApInterstitialAd interstitialAdTutorial) {
        this.interstitialAdTutorial = interstitialAdTutorial;
    }

    private ApInterstitialAd interstitialAdFile;

    public boolean isInterstitialAdFileReady() {
        return interstitialAdFile != null && interstitialAdFile.isReady();
    }

    public ApInterstitialAd getInterstitialAdFile() {
        return interstitialAdFile;
    }

    public void setInterstitialAdFile(ApInterstitialAd interstitialAdFile) {
        this.interstitialAdFile = interstitialAdFile;
    }
}
