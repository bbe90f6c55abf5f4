// Stand-in for the ads SDK's billing: nothing is ever bought, so every answer is unpaid.
package com.ads.control.billing;

import android.app.Application;
import android.content.Context;

import java.util.List;

public class AppPurchase {
    private static final AppPurchase instance = new AppPurchase();
    private boolean initBillingFinish;

    public interface BillingListener {
        void onInitBillingFinished(int code);
    }

    public static AppPurchase getInstance() {
        return instance;
    }

    public void initBilling(Application application, List<PurchaseItem> listProduct) {
        initBillingFinish = true;
    }

    public void setDiscount(double discount) {
    }

    public boolean isPurchased() {
        return false;
    }

    public boolean isPurchased(Context context) {
        return false;
    }

    public boolean getInitBillingFinish() {
        return initBillingFinish;
    }

    /**
     * Calls back at once with 0 and ignores timeout, whereas real billing setup finishes later.
     */
    public void setBillingListener(BillingListener listener, int timeout) {
        listener.onInitBillingFinished(0);
    }
}
