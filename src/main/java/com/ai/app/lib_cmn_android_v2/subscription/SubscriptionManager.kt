/*
 * Checks whether the user holds a completed subscription purchase and reports the result through
 * the callbacks. initBillingClient builds the billing client and connects. Only when setup returns
 * OK are the existing subscription purchases queried, and that result goes to
 * handlePurchasesResult, which calls activePurchase or unActivePurchase. initBillingClient must
 * run first because billingClient is lateinit. Setup failures and disconnects are only logged to
 * analytics, and no callback fires for them.
 */
package com.ai.app.lib_cmn_android_v2.subscription

import android.app.Activity
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The activity serves as the billing client's context, and the callbacks receive the subscription
 * status.
 */
class SubscriptionManager(
    private val activity: Activity,
    private val subscriptionManagerCallbacks: SubscriptionManagerCallbacks
) {

    /**
     * Each completed purchase query calls exactly one of these: activePurchase with the first
     * purchased item, or unActivePurchase.
     */
    interface SubscriptionManagerCallbacks {
        fun activePurchase(purchase: Purchase)
        fun unActivePurchase()
    }

    /**
     * This is assigned in initBillingClient, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    fun initBillingClient() {
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            handleInitPurchasesResult(
                billingResult,
                purchases
            )
        }

        // Pending purchases are enabled, so purchases that are not yet paid can exist; these are
        // later dropped by the PURCHASED filter in handlePurchasesResult.
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        connectToBillingService()
    }

    private fun connectToBillingService() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup continues to the query. Any other response code ends the flow
                // without calling either callback.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    AnalyticsHelper.getInstance()
                        .logEvent("event_app_billing_enabled_successfully", null)
                    fetchSubscriptions()
                }
            }

            // A disconnect is only logged. Nothing reconnects, and the callbacks are not told.
            override fun onBillingServiceDisconnected() {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_billing_enabled_failed", null)
            }
        })
    }

    companion object {
        @JvmStatic fun handleInitPurchasesResult(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?,
        ) {
        }

        @JvmStatic fun handlePurchasesResult(
            subscriptionManager: SubscriptionManager,
            billingResult: BillingResult,
            purchases: List<Purchase>,
        ) {
            // For example, states PENDING and PURCHASED leave one completed purchase, so
            // activePurchase gets it. An empty list, or one where every purchase is PENDING, leads
            // to unActivePurchase.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val completedPurchases = purchases.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                // Only the first completed purchase is reported as active
                for (purchase in completedPurchases) {
                    subscriptionManager.subscriptionManagerCallbacks.activePurchase(purchase)
                    break
                }
                if (completedPurchases.isEmpty()) {
                    subscriptionManager.subscriptionManagerCallbacks.unActivePurchase()
                }
            } else {
                // Handle purchase failure
                subscriptionManager.subscriptionManagerCallbacks.unActivePurchase()
            }
        }
    }

    /**
     * This runs only after an OK setup. The manager is passed along so the static handler can
     * reach its callbacks.
     */
    private fun fetchSubscriptions() {
        val queryPurchasesCallback = PurchasesResponseListener { billingResult, purchases ->
            handlePurchasesResult(this, billingResult, purchases)
        }

        // Query for subscriptions
        billingClient.queryPurchasesAsync(
            BillingClient.SkuType.SUBS,
            queryPurchasesCallback,
        )
    }
}
