/*
 * Exercises the full e-book create form opened from tile 0. It checks the empty-topic warning and
 * the tone and language sheets. It also checks the prompt, contentType and header that
 * OutlineActivity receives, and the form after a recreate. Finally it covers how the length chips
 * and chapter slider depend on the advance plan. Every test opens the form through the shared tile
 * helper.
 */
package ebook

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The full e-book from the home tile, and the length chips and chapter slider by plan. */
@RunWith(RobolectricTestRunner::class)
class EBookFragTest {
    private val host = AppHost()

    /**
     * The prompt puts the topic after "on" and the points after "keypoints".
     */
    private fun AICreateActivity.fill(topic: String, points: String) {
        findViewById<TextInputEditText>(R.id.etTopic).setText(topic)
        findViewById<TextInputEditText>(R.id.etKeyPoint).setText(points)
    }

    @Test
    fun shortEbookFromHomeTile() {
        val create = host.tile(0)
        assertEquals("Create AI E-Book", create.text(R.id.txtHeader))
        create.click(R.id.btnGenerate)
        host.run()
        // The warning is the end drawable, index 2 of compoundDrawablesRelative. The form stays
        // current because generation is refused.
        assertNotNull("warning on the empty topic", create.findViewById<TextInputEditText>(R.id.etTopic).compoundDrawablesRelative[2])
        assertTrue(host.current is AICreateActivity)

        create.fill("urban beekeeping", "hive types, seasonal care")
        // Typing a topic removes that warning drawable.
        assertNull(create.findViewById<TextInputEditText>(R.id.etTopic).compoundDrawablesRelative[2])
        create.click(R.id.acSelectTone)
        host.pickInSheet("Friendly")
        create.click(R.id.acSelectLanguage)
        host.pickInSheet("Hindi")
        create.click(R.id.btnGenerate)
        val outline = host.until(OutlineActivity::class.java)
        // A free user gets short_ebook. The prompt leaves the length slot empty ("keep length
        // &"), fixes 4 chapters and carries the picked tone and language.
        assertEquals("short_ebook", outline.intent.getStringExtra("contentType"))
        assertEquals("Write an ebook on urban beekeeping with keypoints hive types, seasonal care  & keep the tone Friendly & keep length  & keep 4 chapters & make it plagiarism free & keep the language Hindi",
            outline.intent.getStringExtra("prompt"))
        assertEquals("Short Ebook", outline.text(R.id.txtHeader))
        // The footer shows once the e-book text is complete.
        host.until(what = "e-book shown") { outline.shown(R.id.layoutFooter) }
        assertTrue(outline.text(R.id.txtContent).startsWith("Title: Urban Beekeeping: A Short E-Book"))
    }

    @Test
    fun formIsRebuiltAfterRotation() {
        // recreate() rebuilds the activity as a configuration change does; the header must be set
        // again from the same intent.
        val rebuilt = Robolectric.buildActivity(AICreateActivity::class.java, host.tile(0).intent).setup().recreate().get()
        assertEquals("Create AI E-Book", rebuilt.text(R.id.txtHeader))
    }

    @Test
    fun lengthChipsAndSliderNeedAdvance() {
        val free = host.tile(0)
        // For a free user any chip other than position 0 gives a toast and the paywall with
        // intent_value advance.
        free.findViewById<RecyclerView>(R.id.rvStoryLength).clickItem(1)
        assertEquals("Buy Advance Premium Plans to use these features", host.toast())
        val paywall = host.until(SubscriptionActivity::class.java)
        assertEquals("advance", paywall.intent.getStringExtra("intent_value"))
        // After the paywall closes the form keeps its free state: no slider and the full e-book
        // button label.
        paywall.finish()
        host.run()
        assertFalse(free.shown(R.id.llSlider))
        assertEquals("Generate E-Book", free.text(R.id.btnGenerate))
    }

    @Test
    fun advanceSubscriberPicksLengthAndChapters() {
        val create = host.tile(0, advance = true)
        assertFalse(create.shown(R.id.llSlider))
        // Chip 2 is the one the prompt calls Long. Picking it shows the slider and relabels the
        // button Generate Outline.
        create.findViewById<RecyclerView>(R.id.rvStoryLength).clickItem(2)
        assertTrue(create.shown(R.id.llSlider))
        assertEquals("Generate Outline", create.text(R.id.btnGenerate))
        // host.run lets the slider settle before the drag, since dragToEnd takes its coordinates
        // from the slider's width and height.
        host.run()
        create.findViewById<Slider>(R.id.sliderCNumber).dragToEnd()
        create.fill("tea", "green, black")
        create.click(R.id.btnGenerate)
        val outline = host.until(OutlineActivity::class.java)
        // With a length chosen the flow becomes chapter_outline. Its prompt orders length, then
        // the 10 chapters from the slider, then tone, unlike the short e-book prompt.
        assertEquals("chapter_outline", outline.intent.getStringExtra("contentType"))
        assertEquals("Write an ebook on tea with keypoints green, black & keep length Long & keep 10 chapters & keep the tone Professional & make it plagiarism free & keep the language English",
            outline.intent.getStringExtra("prompt"))
        assertEquals("Ebook Outline", outline.text(R.id.txtHeader))
    }
}
