/*
 * One long walk through the course app's screens. An advance purchase is recorded before launch,
 * and the path runs through splash, onboarding, the paywall, then the dashboard and its three
 * tabs. It then opens the screens started directly with caller extras, each create fragment, the
 * title result, and the outline, module and chapter chain. The dashboard stays underneath
 * throughout, so each screen opened over it is finished before the next tile is tapped.
 */
package com.app.ai.course

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.course.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.ads.AppOpenAdActivity
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.activity.ModuleActivity
import com.ai.app.lib_main_android_v2.activity.ONBActivity
import com.ai.app.lib_main_android_v2.activity.ResultActivity
import com.ai.app.lib_main_android_v2.activity.ViewAllActivity
import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import com.ai.app.lib_main_android_v2.fragment.HomeFrag
import com.ai.app.lib_main_android_v2.fragment.SettingsFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseContentFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseOutlineFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseTitleFrag
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The course app: every activity of the manifest that this app reaches, and every fragment the dashboard and the
 * create screen host, opens with the extras its callers pass and shows its texts. The user holds an advance
 * subscription (bought before the start, restored by the app) so that the chapter screens can be reached.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val host = AppHost()

    /**
     * Runs pending work, then checks that every one of [texts] appears on [a], with a failure
     * message that lists what was shown. Returns [a] so calls can be chained.
     */
    private fun <T : Activity> shows(a: T, vararg texts: String): T {
        host.run()
        val shown = host.texts(a)
        assertTrue("${a.javaClass.simpleName}: $shown", shown.containsAll(texts.toList()))
        return a
    }

    /**
     * Checks the fragment's type before its texts, so a null or wrong fragment fails with its own
     * message.
     */
    private fun shows(f: Fragment?, cls: Class<out Fragment>, vararg texts: String) {
        assertTrue("$f is not ${cls.simpleName}", cls.isInstance(f))
        val shown = host.texts(f!!.requireView())
        assertTrue("${cls.simpleName}: $shown", shown.containsAll(texts.toList()))
    }

    /** Taps home tile [label], fills the topic and generates. */
    private fun generate(dash: Activity, label: String) {
        host.click(label, dash)
        val form = host.until(AICreateActivity::class.java).also { host.run() }
        form.findViewById<EditText>(R.id.etTopic).setText("urban beekeeping")
        form.findViewById<View>(R.id.btnGenerate).performClick()
    }

    @Test
    fun everyScreenOpensWithItsCallersExtrasAndShowsItsTexts() {
        // Recorded before launch, so the app finds the purchase from the start.
        BillingStandIn.addPurchase("monthly_subscription_advance", BillingClient.ProductType.SUBS)
        shows(host.launch(), "AI Course Generator", "Getting ready...")
        val onb = shows(host.until(ONBActivity::class.java, 40000), "Create full courses and e-books with AI in minutes", "Get Started")
        onb.findViewById<View>(R.id.btnOnb).performClick()
        host.run()
        val paywall = shows(host.until(SubscriptionActivity::class.java), "Unlock Premium", "Basic", "Advance")
        // Closing the first-run paywall leads to the dashboard.
        paywall.findViewById<View>(R.id.imgCrossBtn).performClick()
        val dash = shows(host.until(DashboardActivity::class.java), "Create full Course", "Categories", "Academic")
        shows(host.fragment(dash), HomeFrag::class.java, "Course Outline")
        // Home comes last, so the tile labels are on screen for the clicks that follow.
        for ((item, frag, text) in listOf(Triple(R.id.iHistory, HistoryFrag::class.java, "History"),
                Triple(R.id.iSettings, SettingsFrag::class.java, "Settings"), Triple(R.id.iHome, HomeFrag::class.java, "Categories"))) {
            dash.findViewById<View>(item).performClick()
            host.run()
            shows(host.fragment(dash), frag, text)
        }

        val ad = host.start(AppOpenAdActivity::class.java)   // the splash starts it for a result, with no extras
        // With no extras the ad screen finishes at once and reports RESULT_OK to its caller.
        assertTrue(ad.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ad).resultCode)
        shows(host.start(ViewAllActivity::class.java), "View All", "Academic").finish()
        // The paywall is opened both ways its callers use: advance alone, and basic with all
        // plans.
        shows(host.start(SubscriptionActivity::class.java) { putExtra("intent_value", "advance") }, "Unlock Premium").finish()
        shows(host.start(SubscriptionActivity::class.java) { putExtra("intent_value", "basic"); putExtra("all_plans", true) }, "Unlock Premium").finish()

        // Each tile opens the create screen with its own fragment and header, over the shared
        // topic and language fields.
        for ((label, frag, header) in listOf(Triple("Create full Course", CourseFrag::class.java, "Create AI Course"),
                Triple("Course Title", CourseTitleFrag::class.java, "Course Title"),
                Triple("Course Outline", CourseOutlineFrag::class.java, "Course Outline"),
                Triple("Course Content", CourseContentFrag::class.java, "Course Content"))) {
            host.click(label, dash)
            val create = host.until(AICreateActivity::class.java).also { host.run() }
            shows(host.fragment(create), frag, header, "Course Topic", "Language")
            create.finish()
        }

        // Course Title is the tile whose generation lands on ResultActivity.
        generate(dash, "Course Title")
        val result = host.until(ResultActivity::class.java)
        // The footer is shown only once the generated result is on screen.
        host.until(what = "result") { result.findViewById<View>(R.id.layoutFooter).isShown }
        shows(result, "Your Title").finish()

        generate(dash, "Course Outline")
        val outline = host.until(com.ai.app.aiCourse.activity.OutlineActivity::class.java)
        // The test waits on llTwoOption as the sign that the outline is fully shown.
        host.until(what = "outline") { outline.findViewById<View>(R.id.llTwoOption).isShown }
        shows(outline, "Course Outline", "Generate Chapters").findViewById<View>(R.id.btnChapter).performClick()
        val module = host.until(ModuleActivity::class.java)
        val rows = module.findViewById<RecyclerView>(R.id.rvModule)
        // Waits until the modules are bound and laid out, so position 0 has a holder to tap.
        host.until(what = "modules") { (rows.adapter?.itemCount ?: 0) > 0 && rows.childCount > 0 }
        shows(module, "Course Module")
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llModule).performClick()
        // Tapping the first module opens the chapter screen.
        shows(host.until(com.ai.app.aiCourse.activity.ChapterActivity::class.java), "Chapters", "All Modules")
    }
}
