// Stand-in for the Google Mobile Ads (old) native ad type.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
