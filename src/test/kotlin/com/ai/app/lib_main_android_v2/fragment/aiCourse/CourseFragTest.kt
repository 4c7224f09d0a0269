/*
 * Tests of the full-course form opened from the "Create full Course" tile: topic checks, the
 * prompt sent to the outline screen, the saved history row, rotation, the advance-only length
 * chips and the daily quota. form() opens the form from home, and pick() chooses an option in the
 * bottom-sheet picker that a field opens. The quota checks count through
 * SharedPref.dailyUsedCount, which each generation raises by one.
 */
package com.ai.app.lib_main_android_v2.fragment.aiCourse

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import apphost.AppHost
import com.ai.app.aiCourse.activity.OutlineActivity
import com.ai.app.course.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The full-course form, from the home tile. */
@RunWith(RobolectricTestRunner::class)
class CourseFragTest {
    private val host = AppHost()

    private fun form(): AICreateActivity {
        host.click("Create full Course", host.home())
        return host.until(AICreateActivity::class.java).also { host.run() }
    }

    /**
     * Taps [field], then taps [item] in the dialog of the "MyBottomSheetFragment" sheet it opened,
     * and lets the choice settle.
     */
    private fun pick(a: Activity, field: Int, item: String) {
        a.findViewById<View>(field).performClick()
        host.run()
        val sheet = (a as AppCompatActivity).supportFragmentManager.findFragmentByTag("MyBottomSheetFragment") as DialogFragment
        host.click(item, sheet.dialog!!.window!!.decorView)
        host.run(400)
    }

    @Test
    fun shortCourseGoesToOutlineAndCountsAgainstQuota() {
        val form = form()
        val topic = form.findViewById<EditText>(R.id.etTopic)
        form.findViewById<View>(R.id.btnGenerate).performClick()
        host.run()
        // An empty topic puts an end drawable on the field as its error mark and keeps the form on
        // top.
        assertNotNull(topic.compoundDrawablesRelative[2])
        assertSame(form, host.current)
        topic.setText("b".repeat(150))
        // The field keeps at most 100 characters of a 150-character entry.
        assertEquals(100, topic.text.length)
        // A valid topic clears the error mark.
        assertNull(topic.compoundDrawablesRelative[2])
        topic.setText("urban beekeeping")
        pick(form, R.id.acSelectLevel, "Advanced")
        pick(form, R.id.acSelectLanguage, "Hindi")
        form.findViewById<View>(R.id.btnGenerate).performClick()

        val outline = host.until(OutlineActivity::class.java)
        assertEquals("short_course", outline.intent.getStringExtra("contentType"))
        // The prompt joins the topic, the chosen level, a module count of 4 and the chosen
        // language. Its double spaces are part of the expected text.
        assertEquals("Create a Course on urban beekeeping  & keep the course level as Advanced & keep 4 module  & Keep the language Hindi",
            outline.intent.getStringExtra("prompt"))
        host.until(what = "typed outline") { outline.findViewById<View>(R.id.llTwoOption).isShown }
        assertTrue(host.texts(outline).contains("Short Course"))
        val rows = runBlocking { AppDatabase.getDatabase(host.app).historyDetailDao().getAllHistory() }
        assertEquals(listOf("short_course"), rows.map { it.genType })
        // The stored result is the outline text the screen shows, which starts with the
        // title-cased topic.
        assertEquals(rows[0].result, host.texts(outline).first { it.startsWith("Title: Urban Beekeeping") })
        // One generation used one unit of the daily count.
        assertEquals(1L, SharedPref(host.app).dailyUsedCount())
    }

    @Test
    fun formIsRebuiltAfterRotation() {
        // Builds the activity with the form's intent, then recreates it as a rotation would.
        val rebuilt = Robolectric.buildActivity(AICreateActivity::class.java, form().intent).setup().recreate().get()
        assertTrue(host.texts(rebuilt).contains("Create AI Course"))
    }

    @Test
    fun lengthChipsAreForAdvanceOnly() {
        val form = form()
        // Medium is a length chip, and a free user who taps it gets the toast and the advance
        // paywall.
        host.click("Medium", form)
        assertEquals("Buy Advance Premium Plans to use these features", host.toast())
        assertEquals("advance", host.until(SubscriptionActivity::class.java).intent.getStringExtra("intent_value"))
    }

    @Test
    fun exhaustedQuotaSendsFreeUserToPaywallAndPremiumUserAway() {
        var form = form()
        fun generate() = form.findViewById<View>(R.id.btnGenerate).performClick()
        // Each generation waits for the daily count to rise by one before the next tap, for
        // example from 2 to 3, so the count stays in step with the taps.
        fun use(n: Int) = repeat(n) {
            val used = SharedPref(host.app).dailyUsedCount()
            generate()
            host.until(what = "generation ${used + 1}") { SharedPref(host.app).dailyUsedCount() == used + 1 }
        }
        form.findViewById<EditText>(R.id.etTopic).setText("composting")
        use(3)
        // After three generations, a free user's fourth is refused and the user is sent to the
        // basic paywall.
        generate()
        host.run()
        assertEquals("Your Daily Count Expired. Buy Premium to Continue", host.toast())
        val paywall = host.until(SubscriptionActivity::class.java)
        assertEquals("basic", paywall.intent.getStringExtra("intent_value"))
        host.until(what = "plans") { host.texts(paywall).any { it.contains("Weekly", true) } }
        host.click(host.texts(paywall).first { it.contains("Weekly", true) }, paywall)
        paywall.findViewById<View>(com.ai.app.lib_cmn_android_v2.Resources.id.btnPlans).performClick()
        host.run()
        // The purchase is recorded after the plan button was pressed, and the test then waits
        // until the app marks the user premium.
        BillingStandIn.addPurchase("weekly_subscription", BillingClient.ProductType.SUBS, true)
        host.until(what = "delivery") { SharedPref(host.app).isPremium() }
        host.run(1000)
        host.click("Create full Course", host.current)
        form = host.until(AICreateActivity::class.java).also { host.run() }
        form.findViewById<EditText>(R.id.etTopic).setText("composting")
        // Ten more generations pass as premium. The next one is refused with a different toast,
        // and the screen does not change.
        use(10)
        val top = host.current
        generate()
        host.run()
        assertEquals("Your Daily Count Expired. Please Comeback tomorrow!", host.toast())
        assertSame(top, host.current)
    }
}
