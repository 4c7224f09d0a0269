/*
 * Generates course titles and course content by tapping a home tile, entering a topic on
 * AICreateActivity and pressing generate, then checks ResultActivity and the saved history.
 * generate is the shared path, and history reads every history row through historyDetailDao. A
 * free user who taps edit gets a toast and is sent to the paywall with intent_value basic. A
 * subscriber can edit, is refused an empty text, and sees the saved text replace both the shown
 * result and its history row.
 */
package com.ai.app.lib_main_android_v2.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import apphost.AppHost
import com.ai.app.course.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_main_android_v2.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Course titles, course content and their result screen, from the home tiles. */
@RunWith(RobolectricTestRunner::class)
class CourseResultTest {
    private val host = AppHost()
    /**
     * Reads all history rows, so each test expects exactly one entry for its one generation.
     */
    private fun history() = runBlocking { AppDatabase.getDatabase(host.app).historyDetailDao().getAllHistory() }

    /**
     * host.click finds the tile by its text on the home screen; the form is used only after
     * host.run(), and the result screen is returned as soon as it opens, so callers still wait for
     * layoutFooter.
     */
    private fun generate(tile: String, topic: String): ResultActivity {
        host.click(tile, host.home())
        val form = host.until(AICreateActivity::class.java).also { host.run() }
        form.findViewById<EditText>(R.id.etTopic).setText(topic)
        form.findViewById<View>(R.id.btnGenerate).performClick()
        return host.until(ResultActivity::class.java)
    }

    private fun ResultActivity.text() = findViewById<TextView>(R.id.txtContent).text.toString()

    @Test
    fun courseTitlesForFreeUserWhoseEditGoesToPaywall() {
        val result = generate("Course Title", "home composting")
        // The titles and history are checked only once layoutFooter is shown.
        host.until(what = "typed titles") { result.findViewById<View>(R.id.layoutFooter).isShown }
        assertTrue(host.texts(result).contains("Your Title"))
        assertTrue(result.text().contains("Mastering Home Composting: A Complete Course"))
        // The history row has genType title_frag and holds the same text that is shown.
        assertEquals(listOf("title_frag" to result.text()), history().map { it.genType to it.result })
        result.findViewById<View>(R.id.imgEdit).performClick()
        assertEquals("Buy Premium to edit", host.toast())
        assertEquals("basic", host.until(SubscriptionActivity::class.java).intent.getStringExtra("intent_value"))
    }

    @Test
    fun courseContentEditedBySubscriberThenBackHome() {
        // The purchase is added before generate launches the app, so this user starts as a
        // subscriber.
        BillingStandIn.addPurchase("weekly_subscription", BillingClient.ProductType.SUBS)
        val result = generate("Course Content", "home composting")
        host.until(what = "typed content") { result.findViewById<View>(R.id.layoutFooter).isShown }
        assertTrue(host.texts(result).contains("Your Content"))
        assertTrue(result.text().startsWith("Home Composting: Course Content"))
        result.findViewById<View>(R.id.imgEdit).performClick()
        val edit = result.findViewById<EditText>(R.id.etEdit)
        assertEquals(result.text(), edit.text.toString())
        edit.setText("")
        // An empty text is refused with a toast; the later save needs host.run(500) before the new
        // text shows.
        result.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Please enter some text", host.toast())
        edit.setText("Compost: greens, browns, air, water.")
        result.findViewById<View>(R.id.btnSave).performClick()
        host.run(500)
        assertEquals("Compost: greens, browns, air, water.", result.text())
        // Saving replaces the result of the existing history row instead of adding a second one.
        assertEquals(listOf("content_frag" to result.text()), history().map { it.genType to it.result })
        result.findViewById<View>(R.id.imgBackHeader).performClick()
        host.until(what = "dashboard") { host.current is DashboardActivity }
        assertTrue(result.isFinishing)
    }
}
