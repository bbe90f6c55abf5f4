// Stand-in for the ads SDK's consent (UMP) manager: no form can be shown, so no consent is given.
package com.ads.control.admob;

import android.app.Activity;
import android.content.Context;

public class AdsConsentManager {
    public interface ConsentCallback {
        void onResult(boolean consented);
    }

    public AdsConsentManager(Activity activity) {
    }

    public static boolean getConsentResult(Context context) {
        return false;
    }

    public void requestUMP(ConsentCallback callback) {
        callback.onResult(false);
    }
}
