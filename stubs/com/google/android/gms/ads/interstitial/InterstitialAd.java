// Stand-in for the Google Mobile Ads interstitial ad type.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
