/*
 * Drives the chapter screen under Robolectric, from the outline create form to per-chapter
 * generation. The chapters() helper fills the form, waits for the outline, taps the chapter button
 * and returns the ChapterActivity once it shows Chapter 1. Each test then checks the screen
 * against the chapter and history tables. The first test covers generating chapter 1 and deleting
 * and re-fetching its image. It also edits the text and exports a PDF whose text is read back. The
 * other tests check ten chapters in number order and a failed backend call.
 */
package ebook

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.ChapterActivity
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** An advance subscriber works on the chapters of an outline; the chapter order; a failed call. */
@RunWith(RobolectricTestRunner::class)
class ChapterTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own host.
     */
    private val host = AppHost()

    /** From the home tile "E-book Outline" ([ten] chapters or the default 4) through "generate chapters". */
    private fun chapters(ten: Boolean = false): ChapterActivity {
        // Tile 2 is the outline tile. advance = true buys the advance plan first, which the
        // chapter button needs; EbookGeneratorsTest shows a free user is sent to the paywall
        // instead.
        val create = host.tile(2, advance = true)
        create.findViewById<TextInputEditText>(R.id.etTopic).setText("tea")
        create.findViewById<TextInputEditText>(R.id.etKeyPoint).setText("green, black")
        // Dragging to the end picks 10 chapters, which chaptersInNumberOrder confirms through the
        // table size. Without it the form keeps its default of 4.
        if (ten) create.findViewById<Slider>(R.id.sliderCNumber).dragToEnd()
        create.click(R.id.btnGenerate)
        val outline = host.until(OutlineActivity::class.java)
        // Waits for llTwoOption, the same sign OutlineReviewTest takes for the typing being over,
        // before btnChapter is tapped.
        host.until(what = "outline shown") { outline.shown(R.id.llTwoOption) }
        outline.click(R.id.btnChapter)
        val chapters = host.until(ChapterActivity::class.java)
        // The screen is returned only after its header reads Chapter 1, so every caller starts
        // from the first chapter selected.
        host.until(what = "chapter 1") { chapters.text(R.id.txtChapterNo) == "Chapter 1" }
        return chapters
    }

    /**
     * Positions are zero-based, so pos 1 selects Chapter 2 and pos 9 selects Chapter 10.
     */
    private fun ChapterActivity.button(pos: Int) = findViewById<RecyclerView>(R.id.rvChapterNo).clickItem(pos)

    /**
     * Takes the first recorded started intent and reads the view intent held in its EXTRA_INTENT.
     * It opens that intent's content URI through the resolver and extracts the text of every page
     * with OpenPDF, joined by newlines. removeAt(0) consumes the intent, so a second call would
     * read the next one.
     */
    private fun pdfText(): String {
        host.until(what = "PDF viewer") { host.started.isNotEmpty() }
        val view = host.started.removeAt(0).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val reader = PdfReader(host.app.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() })
        return (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor(reader).getTextFromPage(it) }
    }

    /**
     * Extracted PDF text can break or pad lines, so comparisons drop all whitespace: "Tea, my
     * way." becomes "Tea,myway.".
     */
    private fun squash(s: String) = s.filterNot { it.isWhitespace() }

    @Test
    fun chapterGeneratedWithImageEditedAndDownloaded() {
        val ch = chapters()
        assertEquals(4, ch.findViewById<RecyclerView>(R.id.rvChapterNo).adapter!!.itemCount)
        // Position 1 shows Chapter 2 titled Green, the first key point typed into the form.
        ch.button(1)
        assertEquals(listOf("Chapter 2", "Green"), listOf(ch.text(R.id.txtChapterNo), ch.text(R.id.txtChapterTitle)))
        // Back on chapter 1, which has no content yet, llTwoOption shows. The daily count is read
        // before generating, to measure what one chapter costs.
        ch.button(0)
        assertTrue(ch.shown(R.id.llTwoOption))
        val used = host.usedToday()

        ch.click(R.id.btnChapter)
        // The wait needs both the image view shown and a drawable actually loaded into it.
        host.until(what = "image") { ch.shown(R.id.imgChapter) && ch.findViewById<ImageView>(R.id.imgChapter).drawable != null }
        val text = ch.text(R.id.txtChapterContent)
        assertTrue(text, text.startsWith("Chapter 1: Introduction to Tea\n\nThis chapter is about Introduction to Tea."))
        assertTrue(ch.shown(R.id.layoutFooter))
        // The generated text is stored twice, as chapterResult and chapterOutline, next to the
        // image link.
        val row = host.chapters().first { it.chapterNo == "1" }
        assertEquals(listOf(text, text, "https://api.pexels.com/standin/images/1-introduction.png"), listOf(row.chapterResult, row.chapterOutline, row.chapterImageLink))
        // The single history row now carries gen_chapter; failedChapterCallClosesTheScreen shows
        // it is chapters before generation. The free-001 count rises by exactly one.
        assertEquals("gen_chapter", host.history().single().genType)
        assertEquals(used + 1, host.usedToday())

        // imgDelete hides rlImage and clears the stored link to an empty string. imgMedia then
        // searches again and stores the same link.
        ch.click(R.id.imgDelete)
        host.run()
        assertFalse(ch.shown(R.id.rlImage))
        assertEquals("", host.chapters().first { it.chapterNo == "1" }.chapterImageLink)
        ch.click(R.id.imgMedia)
        host.until(what = "image searched") { ch.shown(R.id.rlImage) }
        assertEquals("https://api.pexels.com/standin/images/1-introduction.png", host.chapters().first { it.chapterNo == "1" }.chapterImageLink)

        // Edits go through etEdit and btnSave. host.run lets the save reach both the shown text
        // and the chapterResult column.
        ch.click(R.id.imgEdit)
        ch.findViewById<EditText>(R.id.etEdit).setText("Tea, my way.")
        ch.click(R.id.btnSave)
        host.run()
        assertEquals("Tea, my way.", ch.text(R.id.txtChapterContent))
        assertEquals("Tea, my way.", host.chapters().first { it.chapterNo == "1" }.chapterResult)

        // Registers an activity that handles ACTION_VIEW for application/pdf, so the export has a
        // viewer to resolve to.
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.View")
        shadowOf(host.app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(host.app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        ch.click(R.id.imgDownload)
        // The download choice sits in a bottom sheet. The PDF must hold only the edited text, and
        // a toast names the saved file.
        host.pickInSheet("Download this Chapter")
        assertEquals("Tea,myway.", squash(pdfText()))
        assertTrue(host.toast()!!.startsWith("PDF saved in downloads as "))
    }

    @Test
    fun chaptersInNumberOrder() {
        val ch = chapters(ten = true)
        assertEquals(10, host.chapters().size)
        ch.button(1)
        assertEquals("Chapter 2", ch.text(R.id.txtChapterNo))
        ch.button(9)
        assertEquals("Chapter 10", ch.text(R.id.txtChapterNo))
    }

    @Test
    fun failedChapterCallClosesTheScreen() {
        val ch = chapters()
        // The server is started and stopped before btnChapter, so the chapter call fails as the
        // assertions below expect.
        BackendServer.start().stop()
        ch.click(R.id.btnChapter)
        // On failure the screen finishes and a toast shows. No chapter gets outline text, and the
        // history row keeps genType chapters.
        host.until(what = "screen closed") { ch.isFinishing }
        assertEquals("Something went wrong!", host.toast())
        assertTrue(host.chapters().all { it.chapterOutline == "" })
        assertEquals("chapters", host.history().single().genType)
    }
}
