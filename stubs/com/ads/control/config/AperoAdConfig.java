// Stand-in for the ads SDK's configuration; keeps the values the app sets.
package com.ads.control.config;

import android.app.Application;

import java.util.List;

public class AperoAdConfig {
    private final Application application;
    private int mediationProvider;
    private final String environment;
    private String idAdResume;
    private List<String> listDeviceTest;
    private String apiKey;
    private AdjustConfig adjustConfig;

    public AperoAdConfig(Application application, int mediationProvider, String environment) {
        this.application = application;
        this.mediationProvider = mediationProvider;
        this.environment = environment;
    }

    public void setMediationProvider(int mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void setIdAdResume(String idAdResume) {
        this.idAdResume = idAdResume;
    }

    public void setListDeviceTest(List<String> listDeviceTest) {
        this.listDeviceTest = listDeviceTest;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAdjustConfig(AdjustConfig adjustConfig) {
        this.adjustConfig = adjustConfig;
    }
}
