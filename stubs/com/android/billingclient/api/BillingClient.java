// Stands in for Google Play Billing Library 7.x (com.android.billingclient:billing): no Play Store here, so nothing is owned
// unless a test adds a purchase (BillingStandIn); a purchase flow ends as if the user backed out.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** @deprecated as in the library: use {@link ProductType}. */
    @Deprecated
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
        return new Builder();
    }

    public boolean isReady() { return ready; }

    /**
     * Unlike the library, which binds to the Play service and reports later, this stub is ready at
     * once and always reports OK; nothing here ever calls onBillingServiceDisconnected.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        post(() -> listener.onBillingSetupFinished(ok()));
    }

    public void endConnection() { ready = false; }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = StandInCatalogue.find(product.productId, product.productType);
            if (details != null) found.add(details);
        }
        post(() -> listener.onProductDetailsResponse(ok(), found));
    }

    /** The 6.x/7.x deprecated overload the app uses. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> held = BillingStandIn.held(productType);
        post(() -> listener.onQueryPurchasesResponse(ok(), held));
    }

    /** Opens no UI: the flow ends as if the user backed out (USER_CANCELED to the PurchasesUpdatedListener). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.of(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        // The library asks Play; here a token counts only if it belongs to a purchase held in
        // BillingStandIn, and any other token gets ITEM_NOT_OWNED.
        boolean known = BillingStandIn.acknowledge(params.getPurchaseToken());
        BillingResult result = known ? ok() : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    static void post(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }

    private static BillingResult ok() { return BillingResult.of(BillingResponseCode.OK, ""); }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder() { }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        /** @deprecated as in 7.x; removed in 8.0. */
        @Deprecated
        public Builder enablePendingPurchases() { this.pendingPurchasesEnabled = true; return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchasesEnabled) throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            BillingClient client = new BillingClient(listener);
            // Stub only: remembers the client so that BillingStandIn.addPurchase with deliver set
            // can hand a purchase to its listener.
            BillingStandIn.latestClient = client;
            return client;
        }
    }
}
