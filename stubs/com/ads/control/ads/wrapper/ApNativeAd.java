// Stand-in for the ads SDK's native ad wrapper (never created: no ad loads).
package com.ads.control.ads.wrapper;

public class ApNativeAd {
}
