// Stand-in for the ads SDK's base Application: holds the ad config the app builds.
package com.ads.control.application;

import android.app.Application;

import com.ads.control.config.AperoAdConfig;

public class AdsMultiDexApplication extends Application {
    protected AperoAdConfig elrinoAdConfig;
}
