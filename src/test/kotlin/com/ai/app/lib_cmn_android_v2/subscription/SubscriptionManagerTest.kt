/*
 * Runs three launches on one AppHost. With an annual_subscription purchase present before the
 * first launch, onboarding opens with the user already premium and a limit of 10. The second
 * launch reaches the dashboard with premium and the product id kept. After BillingStandIn.lapse,
 * the third launch returns to onboarding with premium cleared, an empty product id and the limit
 * back to 3.
 */
package com.ai.app.lib_cmn_android_v2.subscription

import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.activity.ONBActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash's check of a premium user's subscription: active keeps premium, lapsed clears it. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {
    private val host = AppHost()

    @Test
    fun activeSubscriptionKeepsPremiumAndLapsedOneClearsIt() {
        BillingStandIn.addPurchase("annual_subscription", BillingClient.ProductType.SUBS)
        host.launch()
        val onboarding = host.until(ONBActivity::class.java)      // restored on the first start
        assertTrue(SharedPref(host.app).isPremium())
        // The query joins user_details and daily_limit_detail without a condition, so the single
        // expected row also asserts that each table holds one row.
        assertEquals(listOf(listOf("1", "10")), host.query("SELECT u.is_premium, d.daily_count_limit FROM user_details u, daily_limit_detail d"))

        host.launch()
        // A premium user's second launch goes to the dashboard, not to onboarding.
        host.until(DashboardActivity::class.java)
        assertTrue(SharedPref(host.app).isPremium())
        assertEquals("annual_subscription", SharedPref(host.app).productID())

        BillingStandIn.lapse("annual_subscription")
        host.launch()
        // Comparing with the first onboarding instance keeps the earlier ONBActivity from
        // satisfying the wait.
        host.until(what = "onboarding after the lapse") { host.current is ONBActivity && host.current !== onboarding }
        assertFalse(SharedPref(host.app).isPremium())
        assertEquals("", SharedPref(host.app).productID())
        assertEquals(listOf(listOf("0", "3")), host.query("SELECT u.is_premium, d.daily_count_limit FROM user_details u, daily_limit_detail d"))
    }
}
