// Stand-in for the ads SDK's interstitial ad wrapper (never created: no ad loads).
package com.ads.control.ads.wrapper;

public class ApInterstitialAd {
    public boolean isReady() {
        return false;
    }
}
