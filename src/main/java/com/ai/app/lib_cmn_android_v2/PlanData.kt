/*
 * Holds one purchasable plan's display and pricing fields plus an optional Play Billing
 * ProductDetails, all mutable with defaults so an instance can start empty and be filled in later.
 */
package com.ai.app.lib_cmn_android_v2

import androidx.annotation.Keep
import com.android.billingclient.api.ProductDetails

@Keep
data class PlanData(
    var ordering: Int = 0,
    var discount_percent: Int = 0,
    var offerPercentage: Int = 0,
    var productId: String = "",
    var sectionType: String = "",
    var title: String = "",
    var uiDisplayName: String = "",
    var planType: String = "",
    var name: String = "",
    var formattedPrice: String = "", // e.g., $9.99
    var priceAmountMicros: Long = 0L,
    var priceCurrencyCode: String = "",
    var isMostPopular: Boolean = false,
    var isPlanSelected: Boolean = false,
    var isFreeTrialAvailable: Boolean = false,
    var isOfferAvailable: Boolean = false,
    var productDetails: ProductDetails? = null
)
