// Stand-in for the ads SDK's billing product entry.
package com.ads.control.billing;

public class PurchaseItem {

    public PurchaseItem(String productId, int type) {
    }
}
