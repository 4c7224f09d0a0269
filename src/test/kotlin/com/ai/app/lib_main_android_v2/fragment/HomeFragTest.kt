/*
 * Tests of the home tab: each create tile, the premium card for free and advance users, and the
 * category flow. host.home() gives the dashboard, and billing state is set before that call so the
 * app reads it at start. A category tap opens a bottom sheet found by its tag, and a topic picked
 * there reaches the create form.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.activity.ViewAllActivity
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseContentFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseOutlineFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseTitleFrag
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The course app's home tiles and the premium card; categories, View All and the ask-about sheet. */
@RunWith(RobolectricTestRunner::class)
class HomeFragTest {
    private val host = AppHost()

    /**
     * isShown is false when the view or any ancestor is hidden, so a hidden parent counts as
     * hidden.
     */
    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown
    /**
     * The sheet open under the tag "MyBottomSheetFragment"; the !! fails if no such sheet is open.
     */
    private fun sheet(a: Activity) = (a as AppCompatActivity).supportFragmentManager
        .findFragmentByTag("MyBottomSheetFragment")!!.requireView()

    @Test
    fun tilesOpenTheirCreateScreensAndTheFreeCardOpensThePaywall() {
        val dash = host.home()
        val tiles = listOf(
            Triple("Create full Course", "create_course", CourseFrag::class.java),
            Triple("Course Title", "course_title", CourseTitleFrag::class.java),
            Triple("Course Outline", "course_outline", CourseOutlineFrag::class.java),
            Triple("Course Content", "course_content", CourseContentFrag::class.java))
        // Each tile opens AICreateActivity with its intent_value and its own fragment. Back then
        // returns to the dashboard for the next tile.
        for ((label, value, frag) in tiles) {
            host.click(label, dash)
            val create = host.until(AICreateActivity::class.java)
            assertEquals(value, create.intent.getStringExtra("intent_value"))
            assertTrue(label, frag.isInstance(host.fragment(create)))
            create.onBackPressed()
            host.run()
        }
        // A free user sees the premium card and the yellow image, but not the pro badge.
        assertTrue(shown(dash, R.id.cvPremium) && shown(dash, R.id.imgPremiumYellow) && !shown(dash, R.id.imgPro))
        dash.findViewById<View>(R.id.cvPremium).performClick()
        host.run()
        val paywall = host.until(com.ai.app.course.SubscriptionActivity::class.java)
        assertEquals("advance", paywall.intent.getStringExtra("intent_value"))
    }

    @Test
    fun premiumAdvanceUserSeesTheProBadgeOnly() {
        // Recorded before home(), so the app finds the advance subscription when it starts.
        BillingStandIn.addPurchase("annual_subscription_advance", BillingClient.ProductType.SUBS)
        val dash = host.home()
        assertTrue(!shown(dash, R.id.cvPremium) && !shown(dash, R.id.imgPremiumYellow) && shown(dash, R.id.imgPro))
    }

    @Test
    fun categoriesViewAllAndAskAboutOpenACourseOnTheTopic() {
        val dash = host.home()
        assertEquals(15, dash.findViewById<RecyclerView>(R.id.rvCategory).adapter!!.itemCount)
        host.click("AI & Tech Courses", dash)
        // The sheet lists the category name first, then its six topics in order.
        assertEquals(listOf("AI & Tech Courses", "AI & Machine Learning Basics", "Data Science & Analytics",
            "Python Programming for AI", "AI for App Development", "Web Development with AI",
            "Cybersecurity & Ethical Hacking"), host.texts(sheet(dash)))
        // Closing the sheet lets later taps reach the dashboard.
        sheet(dash).findViewById<View>(R.id.imgCrossBtn).performClick()
        host.run()

        dash.findViewById<View>(R.id.txtViewAll).performClick()
        val all = host.until(ViewAllActivity::class.java)
        assertTrue(host.texts(all).containsAll(listOf("View All", "Business & Entrepreneurship")))
        assertEquals(15, all.findViewById<RecyclerView>(R.id.rvCategory).adapter!!.itemCount)
        host.click("Academic", all)
        // A topic tapped in the View All sheet opens the full-course form with that topic already
        // typed into etTopic.
        host.click("AI for Learning New Languages", sheet(all))
        val create = host.until(AICreateActivity::class.java)
        assertEquals("create_course", create.intent.getStringExtra("intent_value"))
        assertTrue(host.fragment(create) is CourseFrag)
        assertEquals("AI for Learning New Languages", create.findViewById<TextInputEditText>(R.id.etTopic).text.toString())
    }
}
