// Stand-in for the ads SDK's attribution settings; nothing reads the tokens here.
package com.ads.control.config;

public class AdjustConfig {

    public AdjustConfig(String appToken) {
    }

    public void setEventAdImpression(String eventAdImpression) {
    }

    public void setEventNamePurchase(String eventNamePurchase) {
    }
}
