/*
 * Runs one Robolectric test that walks the app from launch through onboarding, the paywall and the
 * dashboard into each e-book create screen, checking the texts each screen shows. The subscription
 * is seeded in BillingStandIn before launch, so the billing stub's queryPurchasesAsync can report
 * it. Every step goes through the one AppHost, and the two shows helpers compare the texts it
 * collects against the expected ones. Only the outline entry goes on to generate an outline and
 * open the chapter screen.
 */
package ebook

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.activity.ChapterActivity
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.activity.ONBActivity
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EBookFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookContentFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookOutlineFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookTitleFrag
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The e-book app: the e-book-only screens (the lib_cmn paywall, the e-book create fragments, lib_main's outline
 * and chapter screens) open with the extras their callers pass and show their texts. The user holds an advance
 * subscription (bought before the start, restored by the app) so that the chapter screen can be reached.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val host = AppHost()

    /**
     * Calls host.run() before reading the texts. It passes when every expected text is among those
     * shown, and extra texts are allowed; a failure message lists what was shown.
     */
    private fun shows(a: android.app.Activity, vararg texts: String) {
        host.run()
        val shown = host.texts(a)
        assertTrue("${a.javaClass.simpleName}: $shown", shown.containsAll(texts.toList()))
    }

    /**
     * Checks the type first, so a null fragment fails that assertion with a readable message
     * instead of throwing at f!!. Unlike the activity helper, it doesn't call host.run(), so
     * callers must run the host beforehand.
     */
    private fun shows(f: Fragment?, cls: Class<out Fragment>, vararg texts: String) {
        assertTrue("$f is not ${cls.simpleName}", cls.isInstance(f))
        val shown = host.texts(f!!.requireView())
        assertTrue("${cls.simpleName}: $shown", shown.containsAll(texts.toList()))
    }

    @Test
    fun ebookScreensOpenWithTheirCallersExtrasAndShowTheirTexts() {
        // Must come before launch. The product id is a SUBS entry of the stub catalogue, and from
        // now on the purchase is held, so queryPurchasesAsync for subs returns it whenever the app
        // asks.
        BillingStandIn.addPurchase("monthly_subscription_advance", BillingClient.ProductType.SUBS)
        host.launch()
        host.until(ONBActivity::class.java, 40000).findViewById<View>(R.id.btnOnb).performClick()
        host.run()
        val paywall = host.until(SubscriptionActivity::class.java)
        shows(paywall, "Unlock Premium", "Terms & Conditions")
        paywall.findViewById<View>(R.id.imgCrossBtn).performClick()
        val dash = host.until(DashboardActivity::class.java)
        shows(dash, "Create\nFull E-book", "Self-Help & Personal Development")
        // Opens the paywall the way a caller passing intent_value=advance would, then finishes it
        // so the dashboard is back on top for the loop.
        host.start(SubscriptionActivity::class.java) { putExtra("intent_value", "advance") }.let { shows(it, "Unlock Premium"); it.finish() }

        for ((label, frag, header) in listOf(Triple("Create\nFull E-book", EBookFrag::class.java, "Create AI E-Book"),
                Triple("E-book\nTitle", EbookTitleFrag::class.java, "E-Book Title"),
                Triple("E-book\nOutline", EbookOutlineFrag::class.java, "E-Book Outline"),
                Triple("E-book\nContent", EbookContentFrag::class.java, "E-Book Content"))) {
            host.click(label, dash)
            val create = host.until(AICreateActivity::class.java).also { host.run() }
            shows(host.fragment(create), frag, header, "Topic", "Key Points", "Language")
            if (frag != EbookOutlineFrag::class.java) { create.finish(); continue }
            create.findViewById<EditText>(R.id.etTopic).setText("tea")
            create.findViewById<EditText>(R.id.etKeyPoint).setText("green, black")
            create.findViewById<View>(R.id.btnGenerate).performClick()
            val outline = host.until(OutlineActivity::class.java)
            host.until(what = "outline") { outline.findViewById<View>(R.id.llTwoOption).isShown }
            shows(outline, "Ebook Outline", "Generate Chapters")
            outline.findViewById<View>(R.id.btnChapter).performClick()
            val chapter = host.until(ChapterActivity::class.java)
            host.until(what = "chapter 1") { host.texts(chapter).contains("Chapter 1") }
            shows(chapter, "Chapters", "Generate Chapter")
            // Finishes the opened screens newest first and then runs the host, so the dashboard is
            // on top when the next label is clicked.
            chapter.finish(); outline.finish(); create.finish()
            host.run()
        }
    }
}
