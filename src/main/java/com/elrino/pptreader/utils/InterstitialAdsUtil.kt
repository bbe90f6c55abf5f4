/*
 * Preloads and shows two interstitials, one for the file screen and one for the tutorial screen,
 * and skips both when the purchase flag is set or the remote-config switch is off. The preload
 * methods store the loaded ad in App's storageCommon. The show methods later pass that stored ad
 * to forceShowInterstitial, so a preload has to finish first for an ad to exist. The file-screen
 * show also consults InterFileCounter, while the tutorial show reports completion through App's
 * isCloseAds. The caller's continuation runs directly when no ad is shown, otherwise from the
 * callback's onNextAction.
 */
package com.elrino.pptreader.utils

import android.content.Context
import android.util.Log
import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.billing.AppPurchase
import com.elrino.inappupdate.AppUpdateManager
import com.elrino.pptreader.App

object InterstitialAdsUtil {
    @JvmStatic
    fun preloadInterAllFileScreen(context: Context) {
        val isPurchased = AppPurchase.getInstance().isPurchased
        val isInterstitialFileScreen = RemoteUtils.isActivatedInterstitialFileScreen(context)

        if (!isPurchased && isInterstitialFileScreen) {
            val storageCommon = App.getInstance().storageCommon
            val elrinoAd = AperoAd.getInstance()

            // A request is made only when no file ad is ready, so a cached ad is not reloaded. The
            // callback writes the same field that showInterAllFileWithIntervalCondition later
            // reads.
            if (!storageCommon.isInterstitialAdFileReady) {
                elrinoAd.getInterstitialAds(context, RemoteAdsIdUtils.getInterFileNormalRemoteIdAds(), object : AperoAdCallback() {
                    override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        storageCommon.interstitialAdFile = interstitialAd
                    }
                })
            }
        }
    }

    @JvmStatic
    fun preloadInterTutorialScreen(context: Context) {
        val isPurchased = AppPurchase.getInstance().isPurchased
        val isInterstitialScreen = RemoteUtils.isActivatedInterstitialTutorialScreen(context)

        if (!isPurchased && isInterstitialScreen) {
            val storageCommon = App.getInstance().storageCommon
            val elrinoAd = AperoAd.getInstance()

            val inter = RemoteAdsIdUtils.getInterTutorialNormalRemoteIdAds()

            // This is the same guard as the file preload, applied to the tutorial slot.
            if (!storageCommon.isInterstitialAdTutorialReady) {
                elrinoAd.getInterstitialAds(context, inter, object : AperoAdCallback() {
                    override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        storageCommon.interstitialAdTutorial = interstitialAd
                    }
                })
            }
        }
    }

    @JvmStatic
    fun showInterAllFileWithIntervalCondition(context: Context, onNextAction: () -> Unit) {
        val isPurchased = AppPurchase.getInstance().isPurchased
        val isInterstitialFileScreen = RemoteUtils.isActivatedInterstitialFileScreen(context)
        // This is evaluated before the purchase and switch checks are combined, so it logs even
        // for purchased users. It only reads the view count and never increments it.
        val shouldShow = InterFileCounter.checkShouldShow()
        Log.d("InterFileLog", "showInter $shouldShow")

        if (!isPurchased && isInterstitialFileScreen && shouldShow) {
            val admob = Admob.getInstance()
            val elrinoAd = AperoAd.getInstance()
            val storageCommon = App.getInstance().storageCommon
            val appUpdateManager = AppUpdateManager.getInstance()

            val elrinoAdCallback = object : AperoAdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    // Here onNextAction resolves to the lambda parameter, not this override, so
                    // the call continues the caller's flow instead of recursing.
                    onNextAction.invoke()
                }

                override fun onInterstitialShow() {
                    super.onInterstitialShow()
                    // Marks the shared AppUpdateManager as showing an ad once the interstitial
                    // appears.
                    appUpdateManager.isShowingAd = true
                }
            }

            // This Admob flag is set just before the file show; the tutorial path does not set it.
            admob.setOpenActivityAfterShowInterAds(true)
            // Passes whatever the last file preload stored, which can be null if no load has
            // completed.
            elrinoAd.forceShowInterstitial(
                context,
                storageCommon.interstitialAdFile,
                elrinoAdCallback,
                true
            )
        } else {
            // When no ad is due, the caller continues at once.
            onNextAction()
        }
    }

    @JvmStatic
    fun showInterTutorialScreen(context: Context, onNextAction: () -> Unit) {
        val isPurchased = AppPurchase.getInstance().isPurchased
        val isInterstitialTutorialScreen =
            RemoteUtils.isActivatedInterstitialTutorialScreen(context)

        if (!isPurchased && isInterstitialTutorialScreen) {
            val elrinoAd = AperoAd.getInstance()
            val storageCommon = App.getInstance().storageCommon

            val elrinoAdCallback = object : AperoAdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    // True is posted here and again in onAdClosed, so observers of isCloseAds may
                    // receive it more than once for a single show.
                    App.getInstance().isCloseAds.postValue(true)
                    onNextAction.invoke()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    App.getInstance().isCloseAds.postValue(true)
                }
            }
            elrinoAd.forceShowInterstitial(
                context,
                storageCommon.interstitialAdTutorial,
                elrinoAdCallback,
                false
            )
        } else {
            // The skip path posts the same signal, so observers see true whether or not an ad ran.
            App.getInstance().isCloseAds.postValue(true)
            onNextAction()
        }
    }
}
