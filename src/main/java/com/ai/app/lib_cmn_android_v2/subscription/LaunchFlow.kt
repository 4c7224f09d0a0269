/*
 * Runs one Google Play Billing purchase for a single ProductDetails. initBillingClient builds a
 * BillingClient with a purchase listener and connects it. Once setup reports OK, it opens the
 * subscription or one-time purchase screen according to the product type. When the listener
 * receives a purchase in PURCHASED state, verifySubPurchase acknowledges it, logs an event and
 * passes it with the product type to LaunchFlowCallback. productDetails, isDelivered and
 * billingClient are set by initBillingClient, so it must run before either launch method; calling
 * it again replaces the client and resets delivery.
 */
package com.ai.app.lib_cmn_android_v2.subscription

import android.app.Activity
import android.util.Log

import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.common.collect.ImmutableList

/**
 * The activity is used both to build the BillingClient and as the host for launchBillingFlow.
 */
class LaunchFlow(private val activity: Activity, private val launchFlowCallback: LaunchFlowCallback,) {

    /**
     * Kept so verifySubPurchase can report the product type of the flow that was started.
     */
    private lateinit var productDetails: ProductDetails
    /**
     * Guards the listener so at most one purchase is delivered per initBillingClient call, even
     * across several listener invocations; it is reset at the start of each call.
     */
    private var isDelivered = false
    private lateinit var billingClient: BillingClient

    fun initBillingClient(productDetails: ProductDetails) {
        AnalyticsHelper.getInstance().logEvent("event_app_launched_purchase_flow", null)
        this.productDetails = productDetails
        isDelivered = false
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases()
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    // Only the first completed purchase of this flow is delivered
                    for (purchase: Purchase in purchases) {
                        // Pending purchases are skipped: for [PENDING, PURCHASED, PURCHASED] only
                        // the second is delivered.
                        if (!isDelivered && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            isDelivered = true
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }.build()
        // The connection is asynchronous, so the purchase screen opens later, from
        // onBillingSetupFinished.
        startConnection(productDetails)
    }

    private fun startConnection(productDetails: ProductDetails) {
        billingClient.startConnection(object : BillingClientStateListener {
            // A disconnect is only logged; no reconnect is attempted and no flow is launched.
            override fun onBillingServiceDisconnected() {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_billing_enabled_failed", null)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    AnalyticsHelper.getInstance()
                        .logEvent("event_app_billing_enabled_successfully", null)
                    AnalyticsHelper.getInstance()
                        .logEvent("event_app_billing_launch_purchase_flow_start", null)
                    // SUBS products need an offer token, so they take the subscription path; every
                    // other product type takes the one-time path without a token.
                    if (productDetails.productType == BillingClient.ProductType.SUBS)
                        launchPurchaseFlowForSubs(productDetails)
                    else
                        launchPurchaseFlowForInApp(productDetails)
                } else {
                    // A failed setup is reported only to analytics, with the billing debug message
                    // under the "error" key.
                    AnalyticsHelper.getInstance()
                        .logEvent(
                            "event_app_billing_launch_purchase_flow_failed",
                            mutableMapOf("error" to billingResult.debugMessage)
                        )
                }
            }
        })
    }

    /**
     * Public, but it relies on billingClient being initialized by initBillingClient, or the
     * lateinit access throws; a non-OK launch result is only logged.
     */
    fun launchPurchaseFlowForInApp(
        productDetails: ProductDetails
    ) {
        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.d("Billing", "Error launching billing flow: ${billingResult.debugMessage}")
        }
    }

    fun launchPurchaseFlowForSubs(
        productDetails: ProductDetails
    ) {
        // Throws IllegalStateException when the product has no offer list; an empty list makes the
        // [0] access below throw, and the first listed offer is always the one purchased.
        checkNotNull(productDetails.subscriptionOfferDetails)
        // Get the subscription details you want the user to purchase.
        val offerToken = productDetails.subscriptionOfferDetails!![0].offerToken
        // Set the product details parameters for the subscription.
        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                // Specify the offer token to use for the purchase.
                .setOfferToken(offerToken)
                .build()
        )
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        // The outcome of the flow arrives through the purchase listener set in initBillingClient,
        // not through this return value.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Acknowledgement runs asynchronously; the caller's success callback fires right after the
     * request is sent, without waiting for its result.
     */
    private fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchases.purchaseToken).build()
        billingClient.acknowledgePurchase(
            acknowledgePurchaseParams
        ) { billingResult -> billingResult.responseCode }
        AnalyticsHelper.getInstance().logEvent("event_app_billing_sync_buy_completed", null)
        launchFlowCallback.onSuccessfulPurchase(purchases, productDetails.productType)

    }

    /**
     * productType carries the ProductDetails type string, for example
     * BillingClient.ProductType.SUBS, so the caller can tell a subscription from a one-time
     * purchase.
     */
    interface LaunchFlowCallback {
        fun onSuccessfulPurchase(purchase: Purchase, productType: String)
        fun onFailedPurchase()
    }
}
