// Test hooks of the Google Play Billing stand-in (not part of the real library): the only way a purchase comes to exist.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingStandIn {
    private BillingStandIn() { }

    private static final List<Purchase> HELD = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    static volatile BillingClient latestClient;

    /** Holds a purchased product (type BillingClient.ProductType.INAPP or SUBS); queryPurchasesAsync answers it from now on. */
    public static Purchase addPurchase(String productId, String productType) {
        return addPurchase(productId, productType, false);
    }

    /**
     * Same, and when {@code deliver} is true the purchase also goes, as OK, to the PurchasesUpdatedListener of the most
     * recently built BillingClient (the one a purchase flow just opened), on the main looper.
     */
    public static Purchase addPurchase(String productId, String productType, boolean deliver) {
        int n = SEQUENCE.incrementAndGet();
        Purchase purchase = new Purchase(String.format("GPA.0000-0000-0000-%05d", n),
                "token-" + productId + "-" + n, productId, productType, System.currentTimeMillis());
        HELD.add(purchase);
        BillingClient client = latestClient;
        if (deliver && client != null) {
            List<Purchase> list = new ArrayList<>(Collections.singletonList(purchase));
            BillingClient.post(() -> client.purchasesUpdatedListener.onPurchasesUpdated(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), list));
        }
        return purchase;
    }

    /** The subscription (or product) lapsed, was cancelled or refunded: Play no longer reports it. */
    public static void lapse(String productId) {
        synchronized (HELD) {
            HELD.removeIf(p -> p.getProducts().contains(productId));
        }
    }

    /** No purchases held and no client remembered. */
    public static void reset() {
        HELD.clear();
        latestClient = null;
    }

    static List<Purchase> held(String productType) {
        List<Purchase> out = new ArrayList<>();
        synchronized (HELD) {
            for (Purchase p : HELD) if (p.getProductType().equals(productType)) out.add(p);
        }
        return out;
    }

    static boolean acknowledge(String purchaseToken) {
        synchronized (HELD) {
            for (Purchase p : HELD) {
                if (p.getPurchaseToken().equals(purchaseToken)) {
                    p.acknowledge();
                    return true;
                }
            }
        }
        return false;
    }
}
