/*
 * Drives the app through AppHost from launch and onboarding to the paywall. It checks which plans
 * each paywall tab lists, and how the paywall behaves after an unpaid Lifetime choice. It also
 * checks that plans emptied in ProPlans are fetched again, and that buying the monthly advance
 * plan after the weekly one raises the daily_limit_detail row from 10 to 30 and keeps it at the
 * next launch. paywallAfterOnboarding is the shared entry for two tests, and tab index 1 is the
 * Advance tab, as the first test's name has it.
 */
package com.ai.app.course

import android.view.View
import android.widget.TextView
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.Resources as R
import com.ai.app.lib_cmn_android_v2.plans.ProPlans
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_cmn_android_v2.subscription.PlanConstants
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.activity.ONBActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ai.app.lib_main_android_v2.R as MR

/** Which plans the paywall sections list, the all-plans list from Settings, the resync, and the allowance a purchase gives. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlanRulesTest {
    private val host = AppHost()

    /**
     * Clicks the onboarding button on ONBActivity so that SubscriptionActivity opens, then calls
     * host.run() on that paywall so callers can read its plan rows right away.
     */
    private fun paywallAfterOnboarding(): SubscriptionActivity {
        host.launch()
        host.until(ONBActivity::class.java).findViewById<View>(MR.id.btnOnb).performClick()
        return host.until(SubscriptionActivity::class.java).also { host.run() }
    }

    @Test
    fun settingsListsAllBasicPlansInPlanOrderAndTheAdvanceTabKeepsItsOwn() {
        // Closing the paywall with the cross lands on the dashboard, and the Settings premium
        // entry then opens the paywall a second time.
        paywallAfterOnboarding().findViewById<View>(R.id.imgCrossBtn).performClick()
        val dashboard = host.until(DashboardActivity::class.java)
        // Setting selectedItemId switches the bottom navigation to Settings, and llPremium is
        // clicked only after host.run().
        dashboard.findViewById<BottomNavigationView>(MR.id.btmNavigationView).selectedItemId = MR.id.iSettings
        host.run()
        dashboard.findViewById<View>(MR.id.llPremium).performClick()
        host.until { host.current is SubscriptionActivity }
        val paywall = host.current
        host.run()
        // Reached from Settings, the basic tab lists all three basic plans in plan order: Weekly,
        // Yearly, Lifetime.
        assertEquals(listOf("Weekly Plan", "Yearly Plan", "Lifetime Plan"), host.planNames(paywall, 0))

        host.planRows(paywall, 0)[2].performClick()          // Lifetime; the flow ends unpaid
        host.run()
        // After the unpaid Lifetime flow the free-trial line stays hidden.
        assertEquals(View.GONE, paywall.findViewById<View>(R.id.txtFreeTrialText).visibility)
        paywall.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        host.run()
        // The Advance tab lists only its own Monthly and Yearly plans, not the basic ones shown on
        // tab 0.
        assertEquals(listOf("Monthly Plan", "Yearly Plan"), host.planNames(paywall, 1))
        // With no purchase added, btnPlans leaves the same paywall in front, and its label reads
        // CONTINUE rather than a trial label.
        paywall.findViewById<View>(R.id.btnPlans).performClick()
        host.run()
        assertTrue(host.current === paywall)
        assertEquals(PlanConstants.CONTINUE, paywall.findViewById<TextView>(R.id.btnPlans).text.toString())
    }

    @Test
    fun paywallReopenedWithoutFetchedPlansResyncsThem() {
        host.launch()
        val onboarding = host.until(ONBActivity::class.java)
        ProPlans.apply { planDetails = mutableListOf(); basicPlan = mutableListOf(); advancePlan = mutableListOf(); allBasicPlan = mutableListOf() } // the process restarted on this screen
        onboarding.findViewById<View>(MR.id.btnOnb).performClick()
        val paywall = host.until(SubscriptionActivity::class.java)
        host.run()
        // Even with all four ProPlans lists emptied before the onboarding click, the basic tab
        // shows the three plans and the trial button, and analytics holds the resync success
        // event.
        assertEquals(listOf("Weekly Plan", "Yearly Plan", "Lifetime Plan"), host.planNames(paywall, 0))
        assertEquals(PlanConstants.three_day_free_trial, paywall.findViewById<TextView>(R.id.btnPlans).text.toString())
        assertTrue(FirebaseAnalytics.getLoggedEventsForTest().any { it.name == "event_app_fetching_plans_resync_plan_result_success" })
    }

    @Test
    fun upgradeToAdvanceGivesItsAllowanceWhichHoldsAtTheNextStart() {
        val paywall = paywallAfterOnboarding()
        // Row 0 of tab 0 is Weekly, and the weekly purchase is added only after that row is
        // clicked.
        host.planRows(paywall, 0)[0].performClick()
        BillingStandIn.addPurchase("weekly_subscription", BillingClient.ProductType.SUBS, true)
        val dashboard = host.until(DashboardActivity::class.java)
        // The weekly plan gives a limit of 10, with 0 used and 10 available.
        assertEquals(listOf(listOf("10", "0", "10")), limit())

        dashboard.findViewById<View>(MR.id.imgPremiumYellow).performClick()
        host.until { host.current is SubscriptionActivity }
        val upgrade = host.current
        host.run()
        host.planRows(upgrade, 1)[0].performClick()
        BillingStandIn.addPurchase("monthly_subscription_advance", BillingClient.ProductType.SUBS, true)
        // Both conditions are needed: the upgrade paywall finishing and a DashboardActivity in
        // front; that dashboard is kept as upgraded to tell it apart from the one the next launch
        // opens.
        host.until { upgrade.isFinishing && host.current is DashboardActivity }
        val upgraded = host.current
        // The advance monthly plan lifts the row to 30, 0, 30, and SharedPref stores its product
        // id.
        assertEquals(listOf(listOf("30", "0", "30")), limit())
        assertEquals("monthly_subscription_advance", SharedPref(host.app).productID())

        // A new launch must reach a different dashboard, where premium and the 30 allowance hold
        // instead of falling back to the weekly 10.
        host.launch()
        host.until { host.current is DashboardActivity && host.current !== upgraded }
        assertTrue(SharedPref(host.app).isPremium())
        assertEquals(listOf(listOf("30", "0", "30")), limit())
    }

    /**
     * Reads daily_limit_detail as rows of strings in the order limit, used, available; the callers
     * expect exactly one row.
     */
    private fun limit() = host.query("SELECT daily_count_limit, daily_used_count, daily_available_count FROM daily_limit_detail")
}
