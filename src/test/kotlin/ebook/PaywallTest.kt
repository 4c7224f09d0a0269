/*
 * Walks the first-run paywall from onboarding through a lifetime purchase. It checks page 0's plan
 * texts, the trial button, the trial text and the terms link. A plan tap alone must leave the user
 * unpaid. Once BillingStandIn reports the purchase, the paywall must close and premium state must
 * reach shared preferences and the plan, daily limit and user tables. Last, the dashboard's
 * premium icon opens the advance plans on page 1, and closing them returns to the same dashboard.
 */
package ebook

import android.view.View
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.Resources as R
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_cmn_android_v2.subscription.PlanConstants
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
import org.robolectric.annotation.Config
import com.ai.app.lib_main_android_v2.R as MR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaywallTest {
    private val host = AppHost()

    @Test
    fun paywallAfterOnboardingBuysLifetimeThenUpgradeCardOpensAdvance() {
        host.launch()
        host.until(ONBActivity::class.java).findViewById<View>(MR.id.btnOnb).performClick()
        val paywall = host.until(SubscriptionActivity::class.java)
        host.run()
        assertEquals(listOf("Weekly Plan", "$4.99/Weekly", "Most Popular", "Yearly Plan", "Save 50%", "$29.99/Yearly",
            CmnUtils.convertStringToStrikethrough("$44"), "Lifetime Plan", "$99.99"), host.planTexts(paywall, 0))
        assertEquals(PlanConstants.three_day_free_trial, paywall.text(R.id.btnPlans))
        // The trial text is the weekly price wrapped between two fixed parts.
        assertEquals(PlanConstants.freeTrialText1 + "$4.99/Weekly" + PlanConstants.freeTrialText2, paywall.text(R.id.txtFreeTrialText))
        paywall.findViewById<View>(R.id.txtTermAndCondition).performClick()
        host.run()
        // The terms link is checked through the last started intent, whose data string must equal
        // the privacy policy URL resource.
        assertEquals(paywall.getString(R.string.privacy_policy_url), host.started.last().dataString)

        host.planRows(paywall, 0)[2].performClick()          // Lifetime: the flow ends unpaid
        host.run()
        assertTrue(host.current === paywall)
        assertEquals(PlanConstants.CONTINUE, paywall.text(R.id.btnPlans))
        assertFalse(SharedPref(host.app).isPremium())

        // The lifetime purchase is added only after the unpaid tap; the dashboard must then
        // follow.
        BillingStandIn.addPurchase("lifetime_subscription", BillingClient.ProductType.INAPP, true)
        val dashboard = host.until(DashboardActivity::class.java)
        assertTrue(paywall.isFinishing)
        assertEquals("Subscription Successfully Activated", host.toast())
        assertTrue(SharedPref(host.app).isPremium())
        assertEquals("lifetime_subscription", SharedPref(host.app).productID())
        assertEquals(listOf(listOf("lifetime_subscription", "inapp")), host.query("SELECT product_id, product_type FROM plan_details"))
        // A lifetime purchase gives 10 daily uses, 0 used and 10 available; query returns each
        // column as a string.
        assertEquals(listOf(listOf("10", "0", "10")),
            host.query("SELECT daily_count_limit, daily_used_count, daily_available_count FROM daily_limit_detail"))
        assertEquals(listOf(listOf("1")), host.query("SELECT is_premium FROM user_details"))

        // The premium card stays hidden once premium; imgPremiumYellow leads to the upgrade page
        // instead.
        assertEquals(View.GONE, dashboard.findViewById<View>(MR.id.cvPremium).visibility)
        dashboard.findViewById<View>(MR.id.imgPremiumYellow).performClick()
        host.until { host.current is SubscriptionActivity }
        val upgrade = host.current
        host.run()
        // The upgrade opens on page 1 with the two advance plans, monthly and yearly, and their
        // prices.
        assertEquals(listOf("Monthly Plan", "$9.99/Monthly", "Most Popular", "Yearly Plan", "Save 50%", "$49.99/Yearly",
            CmnUtils.convertStringToStrikethrough("$74")), host.planTexts(upgrade, 1))
        upgrade.findViewById<View>(R.id.imgCrossBtn).performClick()
        host.run()
        // Closing with the X must return to the very same dashboard instance.
        assertTrue(host.current === dashboard)
    }
}
