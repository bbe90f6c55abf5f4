// Stand-in for the ads SDK's AdMob manager: no ad shows here, so the flags the app sets change nothing.
package com.ads.control.admob;

public class Admob {
    private static final Admob instance = new Admob();

    public static Admob getInstance() {
        return instance;
    }

    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
    }

    public void setFan(boolean fan) {
    }

    public void setColony(boolean colony) {
    }

    public void setAppLovin(boolean appLovin) {
    }

    public void setDisableAdResumeWhenClickAds(boolean disableAdResumeWhenClickAds) {
    }
}
