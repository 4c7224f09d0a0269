/*
 * Loads the purchasable plans from the billing service and hands them to the caller as one list.
 * The steps run in a fixed chain. initBillingClient builds the client and connects, and an OK
 * setup starts the in-app product query. A non-empty OK in-app result is appended to
 * listProductDetails and starts the subscription query. That query's products are appended too,
 * and the whole list is reported through onPlanFetchedSuccessfully. A failing step calls
 * onPlanFetchedFail with a message and stops the chain.
 */
package com.ai.app.lib_cmn_android_v2.subscription

import android.app.Activity
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The activity serves as the billing client's context, and the callback receives the plan list or
 * a failure message.
 */
class SyncPlans(
    private val activity: Activity,
    private val syncPlanCallBack: SyncPlanCallBack
) {
    /**
     * onPlanFetchedFail can come from setup, from a disconnect, or from either product query, each
     * with its own message.
     */
    interface SyncPlanCallBack {
        fun onPlanFetchedSuccessfully(productDetailsList: MutableList<ProductDetails>)
        fun onPlanFetchedFail(message: String)
    }

    private lateinit var billingClient: BillingClient
    /**
     * In-app results are added first and subscription results after them. This same list instance
     * is passed to onPlanFetchedSuccessfully, so the caller holds a reference to it, not a copy.
     */
    private lateinit var listProductDetails: MutableList<ProductDetails>

    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener

    fun initBillingClient() {
        // A fresh list on each init means a new run does not append to the list from an earlier
        // run.
        listProductDetails = mutableListOf()
        purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            handleInitBillingResult(billingResult, purchases)
        }

        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        startConnection()
    }

    private fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            // A non-OK setup reports the billing debug message and skips both product queries.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    AnalyticsHelper.getInstance()
                        .logEvent("event_app_billing_enabled_successfully", null)
                    queryInAppProducts()
                } else {
                    syncPlanCallBack.onPlanFetchedFail(billingResult.debugMessage.toString())
                }

            }

            // A disconnect reports a fixed message. No reconnection is attempted.
            override fun onBillingServiceDisconnected() {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_billing_enabled_failed", null)
                syncPlanCallBack.onPlanFetchedFail("Billing enabling failed")
            }
        })
    }

    /**
     * This is the first query in the chain and asks only for the single INAPP product
     * lifetime_subscription.
     */
    private fun queryInAppProducts() {

        val productListInApp = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("lifetime_subscription")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        val paramsInApp = QueryProductDetailsParams.newBuilder()
            .setProductList(productListInApp)
            .build()

        // Inside this lambda, this refers to the SyncPlans instance. The handler needs it to reach
        // the list, the callback and querySubsProducts.
        billingClient.queryProductDetailsAsync(paramsInApp, ProductDetailsResponseListener { billingResult, productDetailsList ->
            handleInAppProductsResult(this, billingResult, productDetailsList)
        })
    }

    /**
     * This is called only from handleInAppProductsResult after an in-app success. If the lifetime
     * product fetch fails, these four subscription plans are never requested.
     */
    private fun querySubsProducts() {

        val productListSubscription = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("monthly_subscription_advance")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("annual_subscription_advance")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("annual_subscription")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("weekly_subscription")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val paramsSubs = QueryProductDetailsParams.newBuilder()
            .setProductList(productListSubscription)
            .build()

        billingClient.queryProductDetailsAsync(paramsSubs, ProductDetailsResponseListener { billingResult, productDetailsList ->
            handleSubsProductsResult(this, billingResult, productDetailsList)
        })
    }


    companion object {

        @JvmStatic fun handleInitBillingResult(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
        ) {

        }

        /**
         * Both an OK code and at least one product are required. An OK response with an empty list
         * counts as a failure, and the subscription query does not run.
         */
        @JvmStatic fun handleInAppProductsResult(
            syncPlans: SyncPlans,
            billingResult: BillingResult,
            productDetailsList: List<ProductDetails>,
        ) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                for (productDetail in productDetailsList) {
                    syncPlans.listProductDetails.add(productDetail)
                }
                syncPlans.querySubsProducts()
            } else {
                syncPlans.syncPlanCallBack.onPlanFetchedFail("In app product fetch failed " + billingResult.debugMessage)
            }
        }

        @JvmStatic fun handleSubsProductsResult(
            syncPlans: SyncPlans,
            billingResult: BillingResult,
            productDetailsList: List<ProductDetails>,
        ) {
            // For example, if the in-app step added 1 product and this query returns 4, the
            // callback gets a list of 5 with the in-app product first. If this query returns OK
            // but empty, the fail callback runs, and the in-app product already collected is not
            // reported.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                for (productDetail in productDetailsList) {
                    syncPlans.listProductDetails.add(productDetail)
                }
                syncPlans.syncPlanCallBack.onPlanFetchedSuccessfully(syncPlans.listProductDetails)
            } else {
                // This analytics event is logged only when the subscription query fails, not when
                // the in-app query fails.
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_sub_unable_to_fetch_subscription_plans", null)
                syncPlans.syncPlanCallBack.onPlanFetchedFail("Subscription product fetch failed " + billingResult.debugMessage)
            }
        }
    }

}
