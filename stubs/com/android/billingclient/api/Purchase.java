// Stands in for Google Play Billing Library 7.x (com.android.billingclient:billing): Purchase (made only by BillingStandIn, i.e. by a test).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String orderId;
    private final String purchaseToken;
    private final String productId;
    private final String productType;
    private final long purchaseTime;
    private volatile boolean acknowledged;

    Purchase(String orderId, String purchaseToken, String productId, String productType, long purchaseTime) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.productType = productType;
        this.purchaseTime = purchaseTime;
    }

    public String getOrderId() { return orderId; }

    public String getPurchaseToken() { return purchaseToken; }

    public List<String> getProducts() { return Collections.singletonList(productId); }

    /**
     * Always PURCHASED, unlike the library, which can also report PENDING, so a pending purchase
     * can't be made with this stub.
     */
    public int getPurchaseState() { return PurchaseState.PURCHASED; }

    public long getPurchaseTime() { return purchaseTime; }

    public boolean isAcknowledged() { return acknowledged; }

    public boolean isAutoRenewing() { return BillingClient.ProductType.SUBS.equals(productType); }

    public int getQuantity() { return 1; }

    String getProductType() { return productType; }

    void acknowledge() { acknowledged = true; }

    @Override
    public String toString() { return "Purchase{orderId='" + orderId + "', product='" + productId + "'}"; }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
