/*
 * Generates an advance subscriber's e-book on tea and reviews it on OutlineActivity. outline()
 * samples the text once typing starts and again once llTwoOption shows, proving the text appears
 * in steps. The first test checks the outline against history, edits and copies it, then turns it
 * into chapter rows. The second shows that a short e-book parsed into chapters keeps each
 * chapter's own text. Both read the parse result from the chapter table.
 */
package ebook

import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.ChapterActivity
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu

/** An advance subscriber reviews the outline, edits it and turns it into chapters; the outline parse. */
@RunWith(RobolectricTestRunner::class)
class OutlineReviewTest {
    private val host = AppHost()

    /** An advance subscriber's e-book of [length] (0 Short, 1 Medium) on tea, shown to its end. */
    private fun outline(length: Int): OutlineActivity {
        val create = host.tile(0, advance = true)
        // Position 0 is the default Short chip, so it is not tapped; 1 picks Medium.
        if (length > 0) create.findViewById<RecyclerView>(R.id.rvStoryLength).clickItem(length)
        create.findViewById<TextInputEditText>(R.id.etTopic).setText("tea")
        create.findViewById<TextInputEditText>(R.id.etKeyPoint).setText("green, black")
        create.click(R.id.btnGenerate)
        val outline = host.until(OutlineActivity::class.java)
        host.until(what = "typing started") { outline.text(R.id.txtContent).isNotEmpty() }
        val typed = outline.text(R.id.txtContent)
        host.until(what = "typing over") { outline.shown(R.id.llTwoOption) }
        assertTrue("typed in steps", typed.length < outline.text(R.id.txtContent).length)
        return outline
    }

    @Test
    fun outlineEditedAndTurnedIntoChapters() {
        val outline = outline(1)
        assertEquals("Ebook Outline", outline.text(R.id.txtHeader))
        val text = outline.text(R.id.txtContent)
        val row = host.history().single()
        // A Medium length yields chapter_outline, stored with subject tea and the shown text, at
        // one daily use.
        assertEquals(listOf("chapter_outline", "tea", text), listOf(row.genType, row.subject, row.result))
        assertEquals(1L, host.usedToday())

        outline.click(R.id.btnEdit)
        // Appends a fifth chapter with a body line, so the parse below must read the edited text
        // and not the generated one.
        val edited = "$text\n\nChapter 5: Brewing\nWater, time and leaf."
        outline.findViewById<EditText>(R.id.etEdit).setText(edited)
        outline.click(R.id.btnSave)
        host.run()
        assertEquals(edited, outline.text(R.id.txtContent))
        assertEquals(edited, host.history().single().result)
        outline.click(R.id.imgDotHeader)
        // imgDotHeader opens a popup menu. Its copy item is fired through the latest shadow popup,
        // and the clipboard must then hold the edited text.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.iCopy, 0)
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(edited, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The chapter button finishes the outline screen and hands the history row's sessionId
        // over as sessionID.
        outline.click(R.id.btnChapter)
        val chapters = host.until(ChapterActivity::class.java)
        assertTrue(outline.isFinishing)
        assertEquals(row.sessionId, chapters.intent.getLongExtra("sessionID", -1))
        // chapterNo is a string, so the sort is by text; for the single digits 1 to 5 that equals
        // numeric order.
        val rows = host.chapters().sortedBy { it.chapterNo }
        assertEquals(listOf("1", "2", "3", "4", "5"), rows.map { it.chapterNo })
        // Names come from the "Chapter N:" lines. The body line under the added chapter becomes
        // its chapterResult. chapterOutline stays empty on every row until a chapter is generated,
        // and the history row is retagged chapters.
        assertEquals(listOf("Introduction to Tea", "Green", "Black", "Foundations of Tea", "Brewing"), rows.map { it.chapterName })
        assertEquals("Water, time and leaf.", rows[4].chapterResult)
        assertTrue(rows.all { it.sessionId == row.sessionId && it.chapterOutline == "" })
        assertEquals("chapters", host.history().single().genType)
    }

    @Test
    fun shortEbookParsedIntoChaptersKeepsEachChaptersText() {
        val outline = outline(0)
        assertEquals("Short Ebook", outline.text(R.id.txtHeader))
        val book = outline.text(R.id.txtContent)
        outline.click(R.id.btnChapter)
        val chapters = host.until(ChapterActivity::class.java)
        val rows = host.chapters().sortedBy { it.chapterNo }
        assertEquals(4, rows.size)
        // Each row's heading must sit right above the first line of its own text in the book, so
        // no chapter took a neighbour's text.
        for (r in rows) assertTrue(r.chapterResult!!, book.contains("Chapter ${r.chapterNo}: ${r.chapterName}\n${r.chapterResult!!.lines().first()}"))
        host.until(what = "chapter 1") { chapters.text(R.id.txtChapterNo) == "Chapter 1" }
        // Unlike the outline case, chapter 1 arrives with text, so it is shown as soon as the
        // screen opens.
        assertEquals(rows[0].chapterResult, chapters.text(R.id.txtChapterContent))
        assertTrue(chapters.shown(R.id.llTwoOption))
    }
}
