/*
 * Shows a banner in the given view when online, hides it if offline on the first request, then
 * runs the caller's callback.
 */
package com.elrino.pptreader.utils

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback

object BannerAdsUtil {

    /**
     * Load banner into the target view
     * @param targetBannerView target view
     * @param onAfterFirstRequestEvent Do after the banner request is sent
     */
    @JvmStatic
    fun loadBannerReaderOrMainScreen(
        activity: Activity,
        targetBannerView: View,
        isFirstRequestBanner: Boolean,
        onAfterFirstRequestEvent: () -> Unit
    ) {
        if (NetworkUtil.isOnline().not()) {
            // On later offline requests, the view keeps its current visibility.
            if (isFirstRequestBanner) {
                targetBannerView.isVisible = false
            }
            return
        } else {
            targetBannerView.isVisible = true
        }

        // The IDs go in high-floor, medium, all-prices order, and the empty callback ignores load
        // results.
        AperoAd.getInstance().loadBannerPriority(
            activity,
            RemoteAdsIdUtils.getBannerHighFloorRemoteIdAds(),
            RemoteAdsIdUtils.getBannerMediumRemoteIdAds(),
            RemoteAdsIdUtils.getBannerAllPricesRemoteIdAds(),
            targetBannerView,
            "sametime",
            isFirstRequestBanner,
            object : AperoAdCallback() {
            }
        )
        // Runs right after the request call returns, and never when offline.
        onAfterFirstRequestEvent.invoke()
    }

}
