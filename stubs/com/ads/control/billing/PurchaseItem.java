// Stand-in for the ads SDK's billing product entry.
package com.ads.control.billing;

public class PurchaseItem {
    private final String productId;
    private final int type;

    public PurchaseItem(String productId, int type) {
        this.productId = productId;
        this.type = type;
    }
}
