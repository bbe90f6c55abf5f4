// Stand-in for the ads SDK's configuration; no ad network reads it here.
package com.ads.control.config;

import android.app.Application;

import java.util.List;

public class AperoAdConfig {

    public AperoAdConfig(Application application, int mediationProvider, String environment) {
    }

    public void setMediationProvider(int mediationProvider) {
    }

    public void setIdAdResume(String idAdResume) {
    }

    public void setListDeviceTest(List<String> listDeviceTest) {
    }

    public void setApiKey(String apiKey) {
    }

    public void setAdjustConfig(AdjustConfig adjustConfig) {
    }
}
