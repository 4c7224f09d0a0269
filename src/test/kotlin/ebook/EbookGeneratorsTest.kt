/*
 * Covers the three single-purpose e-book tiles. Titles (tile 1) and content (tile 3) end on
 * ResultActivity, while the outline (tile 2) ends on OutlineActivity. Each test fills topic and
 * key points, generates and waits for the finished result. It then checks the shown text and the
 * stored history row. Where a free user reaches a paid action, it checks the paywall page that
 * opens.
 */
package ebook

import android.view.View
import android.widget.EditText
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.ai.app.lib_main_android_v2.activity.ResultActivity
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E-book titles, e-book outline, e-book content and their results. */
@RunWith(RobolectricTestRunner::class)
class EbookGeneratorsTest {
    private val host = AppHost()

    private fun AICreateActivity.fill(topic: String, points: String) {
        findViewById<TextInputEditText>(R.id.etTopic).setText(topic)
        findViewById<TextInputEditText>(R.id.etKeyPoint).setText(points)
    }

    /**
     * Returns the screen only after its footer shows, taken as the sign the result is complete.
     */
    private fun ResultActivity.done() = also { host.until(what = "result shown") { shown(R.id.layoutFooter) } }

    @Test
    fun titlesForFreeUser() {
        val create = host.tile(1)
        assertEquals("E-Book Title", create.text(R.id.txtHeader))
        create.fill("tea", "green, black")
        create.click(R.id.btnGenerate)
        val result = host.until(ResultActivity::class.java).done()
        assertEquals("Your Title", result.text(R.id.txtHeader))
        // Five numbered titles; the third carries the key points in title case, Green, Black.
        val titles = "1. Tea: A Complete Guide\n2. Mastering Tea\n3. Tea Made Simple: Green, Black\n4. The Tea Handbook\n5. Beyond the Basics of Tea"
        assertEquals(titles, result.text(R.id.txtContent))
        val row = host.history().single()
        // History stores genType title_frag, the topic as subject and the text as result. One
        // generation counts 1 in the daily limit.
        assertEquals(listOf("title_frag", "tea", titles), listOf(row.genType, row.subject, row.result))
        assertEquals(1L, host.usedToday())
        // Editing is paid: a free user gets a toast and the basic paywall page.
        result.click(R.id.imgEdit)
        assertEquals("Buy Premium to edit", host.toast())
        assertEquals("basic", host.until(SubscriptionActivity::class.java).intent.getStringExtra("intent_value"))
    }

    @Test
    fun contentEditedBySubscriber() {
        val create = host.tile(3, advance = true)
        assertEquals("E-Book Content", create.text(R.id.txtHeader))
        create.fill("tea", "brewing")
        create.click(R.id.acSelectTone)
        // The tone picked in the sheet shows in the content as "a casual tone".
        host.pickInSheet("Casual")
        create.click(R.id.btnGenerate)
        val result = host.until(ResultActivity::class.java).done()
        assertEquals("Your Content", result.text(R.id.txtHeader))
        assertTrue(result.text(R.id.txtContent).startsWith("Tea\n\nTea rewards a closer look. This article walks through brewing. It is written in a casual tone."))
        result.click(R.id.imgEdit)
        // An empty save is refused with a toast. The second save updates both the shown text and
        // the history row's result.
        result.findViewById<EditText>(R.id.etEdit).setText("")
        result.click(R.id.btnSave)
        assertEquals("Please enter some text", host.toast())
        result.findViewById<EditText>(R.id.etEdit).setText("Tea, my way.")
        result.click(R.id.btnSave)
        host.run()
        assertEquals("Tea, my way.", result.text(R.id.txtContent))
        assertEquals(listOf("content_frag", "Tea, my way."), host.history().single().let { listOf(it.genType, it.result) })
    }

    @Test
    fun outlineOfChosenChapters() {
        val create = host.tile(2)
        assertEquals("E-Book Outline", create.text(R.id.txtHeader))
        // Empty key points leave three spaces in the prompt ("keypoints   &"), one before and two
        // after the empty slot. A free user may still drag the slider on this tile, giving 10
        // chapters.
        create.fill("tea", "")
        create.findViewById<Slider>(R.id.sliderCNumber).dragToEnd()
        create.click(R.id.btnGenerate)
        val outline = host.until(OutlineActivity::class.java)
        assertEquals("chapter_outline", outline.intent.getStringExtra("contentType"))
        assertTrue(outline.intent.getStringExtra("prompt")!!.startsWith("Write an ebook on tea with keypoints   & keep 10 chapters & keep the tone Professional"))
        host.until(what = "outline shown") { outline.shown(R.id.layoutFooter) }
        val lines = outline.text(R.id.txtContent).lines().filter { it.startsWith("Chapter ") }
        // Each line starting with "Chapter " is cut at its first colon, so Chapter 1: to Chapter
        // 10: must appear in order.
        assertEquals((1..10).map { "Chapter $it:" }, lines.map { it.substringBefore(':') + ":" })
        // Turning the outline into chapters needs advance. The free user gets the advance paywall,
        // and no chapter row is written.
        outline.click(R.id.btnChapter)
        assertEquals("Buy Advance Premium Plans to use these features", host.toast())
        assertEquals("advance", host.until(SubscriptionActivity::class.java).intent.getStringExtra("intent_value"))
        assertTrue(host.chapters().isEmpty())
    }
}
