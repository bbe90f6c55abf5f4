// Stand-in for the ads SDK's attribution settings; keeps the tokens the app sets.
package com.ads.control.config;

public class AdjustConfig {
    private final String appToken;
    private String eventAdImpression;
    private String eventNamePurchase;

    public AdjustConfig(String appToken) {
        this.appToken = appToken;
    }

    public void setEventAdImpression(String eventAdImpression) {
        this.eventAdImpression = eventAdImpression;
    }

    public void setEventNamePurchase(String eventNamePurchase) {
        this.eventNamePurchase = eventNamePurchase;
    }
}
