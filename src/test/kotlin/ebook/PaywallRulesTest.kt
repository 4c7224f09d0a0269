/*
 * Reaches the paywall from the Settings tab, not from onboarding, and checks both plan pages. Page
 * 0 must list the basic plans in plan order. After a basic plan is tapped, scrolling rvPlanSection
 * to page 1 must still show the advance plans. Pressing btnPlans with nothing bought leaves the
 * paywall open.
 */
package ebook

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.Resources as R
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.subscription.PlanConstants
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.activity.ONBActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ai.app.lib_main_android_v2.R as MR

/** The e-book paywall's all-plans list (Settings) in plan_order, and swiping to the advance page after a basic tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaywallRulesTest {
    private val host = AppHost()

    @Test
    fun settingsListsAllBasicPlansInPlanOrderAndTheAdvancePageKeepsItsOwn() {
        host.launch()
        // Onboarding and the launch paywall are passed first, so the paywall checked below is the
        // one opened from Settings.
        host.until(ONBActivity::class.java).findViewById<View>(MR.id.btnOnb).performClick()
        host.until(SubscriptionActivity::class.java).findViewById<View>(R.id.imgCrossBtn).performClick()
        val dashboard = host.until(DashboardActivity::class.java)
        // Setting selectedItemId switches to the Settings tab, whose llPremium row opens the
        // paywall.
        dashboard.findViewById<BottomNavigationView>(MR.id.btmNavigationView).selectedItemId = MR.id.iSettings
        host.run()
        dashboard.findViewById<View>(MR.id.llPremium).performClick()
        host.until { host.current is SubscriptionActivity }
        val paywall = host.current
        host.run()
        assertEquals(listOf("Weekly Plan", "Yearly Plan", "Lifetime Plan"), host.planNames(paywall, 0))

        host.planRows(paywall, 0)[2].performClick()          // Lifetime; the flow ends unpaid
        paywall.findViewById<RecyclerView>(R.id.rvPlanSection).smoothScrollToPosition(1)
        // The smooth scroll needs time to settle on page 1, hence run(1000).
        host.run(1000)
        assertEquals(listOf("Monthly Plan", "Yearly Plan"), host.planNames(paywall, 1))
        // With no purchase the same paywall stays current and the button reads CONTINUE.
        paywall.findViewById<View>(R.id.btnPlans).performClick()
        host.run()
        assertTrue(host.current === paywall)
        assertEquals(PlanConstants.CONTINUE, paywall.findViewById<TextView>(R.id.btnPlans).text.toString())
    }
}
