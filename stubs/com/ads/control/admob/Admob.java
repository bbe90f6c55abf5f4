// Stand-in for the ads SDK's AdMob manager: it only keeps the flags the app sets.
package com.ads.control.admob;

public class Admob {
    private static final Admob instance = new Admob();
    private boolean openActivityAfterShowInterAds;
    private boolean fan;
    private boolean colony;
    private boolean appLovin;
    private boolean disableAdResumeWhenClickAds;

    public static Admob getInstance() {
        return instance;
    }

    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
        this.openActivityAfterShowInterAds = openActivityAfterShowInterAds;
    }

    public void setFan(boolean fan) {
        this.fan = fan;
    }

    public void setColony(boolean colony) {
        this.colony = colony;
    }

    public void setAppLovin(boolean appLovin) {
        this.appLovin = appLovin;
    }

    public void setDisableAdResumeWhenClickAds(boolean disableAdResumeWhenClickAds) {
        this.disableAdResumeWhenClickAds = disableAdResumeWhenClickAds;
    }
}
