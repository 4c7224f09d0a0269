/*
 * Checks the start-up chain against ai_app_config.json in the assets. The free allowance and each
 * plan's daily count come from its app_ai_course object, so expectations follow the config. limit
 * and user read the free-001 limit row and the user row of a fixed device id. relaunch finishes
 * all open activities and launches again, and usedYesterday backdates usage by writing the row,
 * SharedPref and savedDate together.
 */
package com.ai.app.lib_main_android_v2.activity

import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_cmn_android_v2.plans.ProPlans
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The start-up chain from the launcher, the allowance it sets, and where it sends the user. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    private val host = AppHost()
    private val pref = SharedPref(host.app)
    /**
     * A getter, so each use calls AppDatabase.getDatabase again instead of holding an instance in
     * the field.
     */
    private val db get() = AppDatabase.getDatabase(host.app)
    private val asset = host.app.assets.open("ai_app_config.json").reader().readText()
    private val config = JSONObject(asset).getJSONObject("app_ai_course")
    private val free = config.getLong("free_user_daily_count")
    /**
     * Finds the plan_details entry whose plan_id matches and returns its daily_count; first throws
     * NoSuchElementException if there is none.
     */
    private fun allowance(plan: String) = config.getJSONArray("plan_details").let { a ->
        (0 until a.length()).map { a.getJSONObject(it) }.first { it.getString("plan_id") == plan }.getLong("daily_count") }

    /** The limit row as (limit, used, available, used up). */
    private fun limit() = runBlocking { db.dailyLimitDao().getDailyLimitByOrderId("free-001")!! }
        .run { listOf(dailyCountLimit, dailyUsedCount, dailyAvailableCount, isDailyLimitUsed) }
    /**
     * Returns null until the start-up chain has written the user row, which the remote config test
     * relies on.
     */
    private fun user() = runBlocking { db.userDetailDao().getUserByDeviceId("5f2b8c41d09e7a63") }

    /** The user closes the app and starts it again. */
    private fun relaunch() {
        // Finishes the current activity until host.current is null or throws, which runCatching
        // turns into null to end the loop.
        while (true) (runCatching { host.current }.getOrNull() ?: break).finish()
        host.launch()
    }

    /** Yesterday the user generated [used] of [of] (the generating screens keep the row and its copy in step). */
    private fun usedYesterday(used: Long, of: Long) {
        // The row is replaced by a copy with limit of, used, available of minus used, and the
        // used-up flag set when used reaches of; for example, 9 of 10 gives 1 available and not
        // used up.
        runBlocking { db.dailyLimitDao().run { updateDailyLimitDetails(getDailyLimitByOrderId("free-001")!!
            .copy(dailyCountLimit = of, dailyUsedCount = used, dailyAvailableCount = of - used, isDailyLimitUsed = used >= of)) } }
        // SharedPref gets the same counts and yesterday's date, so the next launch sees a new day.
        pref.dailyCountLimit(of); pref.dailyUsedCount(used)
        pref.savedDate(LocalDate.now().minusDays(1).toString())
    }

    @Test
    fun firstRunSetsUpAndLandsOnOnboarding() {
        host.launch()
        host.until(ONBActivity::class.java, 40000)
        // The stored remote config values equal the asset text exactly.
        assertEquals(asset, pref.remoteConfigValues())
        assertFalse(user()!!.isPremium)
        assertEquals(listOf(free, 0L, free, false), limit())
        assertEquals(setOf("lifetime_subscription", "monthly_subscription_advance", "annual_subscription_advance",
            "annual_subscription", "weekly_subscription"), ProPlans.planDetails.map { it.productId }.toSet())
        assertFalse(pref.isPremium())
        val events = FirebaseAnalytics.getLoggedEventsForTest().map { it.name }
        // events.toString() is the failure message, listing everything that was logged.
        assertTrue(events.toString(), events.containsAll(listOf("event_app_firebase_fetched", "event_app_fetching_plans_success",
            "event_app_billing_enabled_successfully", "event_ad_sdk_initialize_completed")))
    }

    /** First run: onboarding; then a free user: the paywall; a restored purchase: premium, the dashboard, the plan's allowance. */
    @Test
    fun redirectionAndAllowanceFollowOnboardingAndPurchase() {
        // host.home() takes the first run through onboarding, so the relaunch routes this free
        // user to the paywall.
        host.home()
        relaunch()
        host.until(com.ai.app.course.SubscriptionActivity::class.java)
        assertEquals(free, limit()[0])

        BillingStandIn.addPurchase("monthly_subscription_advance", BillingClient.ProductType.SUBS)
        relaunch()
        host.until(com.ai.app.course.SubscriptionActivity::class.java)   // restored now, still routed as free this once
        assertTrue(user()!!.isPremium)
        // Only on the next launch does the restored purchase route to the dashboard, with both the
        // row and SharedPref set to the plan's allowance.
        relaunch()
        host.until(DashboardActivity::class.java)
        val premium = allowance("monthly_subscription_advance")
        assertEquals(listOf(premium, 0L, premium, false), limit())
        assertEquals(premium, pref.dailyCountLimit())
    }

    /** A new day gives the full allowance back, also when the allowance changed overnight (the subscription lapsed). */
    @Test
    fun aNewDayResetsTheUsage() {
        BillingStandIn.addPurchase("weekly_subscription", BillingClient.ProductType.SUBS)
        host.launch()
        host.until(ONBActivity::class.java, 40000)
        val premium = allowance("weekly_subscription")
        // The whole premium allowance is marked as used yesterday; the relaunch sets used back to
        // 0 and available to the full amount.
        usedYesterday(premium, premium)
        relaunch()
        host.until(DashboardActivity::class.java)
        assertEquals(listOf(premium, 0L, premium, false), limit())

        // With usage one short of the allowance and the subscription lapsed, the next launch
        // returns to onboarding and resets to the free allowance, not the premium one.
        usedYesterday(premium - 1, premium)
        BillingStandIn.lapse("weekly_subscription")
        relaunch()
        host.until(ONBActivity::class.java)
        assertFalse(user()!!.isPremium)
        assertEquals(listOf(free, 0L, free, false), limit())
    }

    @Test
    fun remoteConfigFailureStaysOnTheSplash() {
        FirebaseRemoteConfig.setFetchFailsForTest(true)
        val splash = host.launch()
        // With the fetch failing, 4000 of run time passes on the same splash, which shows the
        // connection toast and creates no user row.
        host.run(4000)
        assertEquals("Check Your Connection", host.toast())
        assertSame(splash, host.current)
        assertNull(user())
    }
}
