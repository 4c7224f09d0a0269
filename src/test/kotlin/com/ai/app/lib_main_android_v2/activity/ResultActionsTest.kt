/*
 * Starts ResultActivity directly with the extras that generated sets, waits for the footer, then
 * drives each action. chosen takes the oldest started intent, checks that it is a chooser and
 * unwraps the inner intent. viewerFor registers a viewer for a MIME type so the app finds one, and
 * column reads a MediaStore column of a saved file. PDF and DOCX files are read back with the
 * com.lowagie PdfReader and Apache POI, and listen uses Robolectric's TextToSpeech shadow.
 */
package com.ai.app.lib_main_android_v2.activity

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import apphost.AppHost
import com.ai.app.lib_main_android_v2.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowTextToSpeech

/** On a new result: PDF, DOCX, copy, share, listen, the review request and the interstitial on back. */
@RunWith(RobolectricTestRunner::class)
class ResultActionsTest {
    private val host = AppHost()

    /** A content result generated from the extras CourseContentFrag passes, shown to its end. */
    private fun generated(): ResultActivity {
        // The prompt joins topic, level and language with " & ", and contentType content_frag with
        // its header matches a course content generation.
        val a = host.start(ResultActivity::class.java) {
            putExtra("prompt", "Create a Course content on composting  & keep the course level as Beginner  & Keep the language Japanese")
            putExtra("contentType", "content_frag")
            putExtra("header", "Your Course Content")
            putExtra("topic", "composting")
            putExtra("language", "Japanese")
        }
        // Returning only once layoutFooter is shown means each test acts on the complete text.
        host.until(what = "result footer") { a.findViewById<View>(R.id.layoutFooter).isShown }
        return a
    }

    private fun ResultActivity.text() = findViewById<TextView>(R.id.txtContent).text.toString()

    /** A viewer app for [type] is installed, so the app offers its chooser. */
    private fun viewerFor(type: String) {
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.View")
        // addActivityIfNotPresent lets viewerFor run a second time without adding a duplicate.
        shadowOf(host.app.packageManager).addActivityIfNotPresent(viewer)
        // The filter matches ACTION_VIEW with the default category and the given type, which is
        // what the saved file's view intent resolves against.
        shadowOf(host.app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType(type) })
    }

    private fun chosen(): Intent {
        host.until(what = "chooser") { host.started.isNotEmpty() }
        // removeAt(0) consumes the intent, so a later call sees the next one, and the inner intent
        // comes from EXTRA_INTENT.
        val chooser = host.started.removeAt(0)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    private fun column(uri: Uri, name: String) =
        host.app.contentResolver.query(uri, arrayOf(name), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }

    /**
     * Whitespace is dropped so that line breaks and spacing that differ between the view and the
     * PDF do not fail the comparison.
     */
    private fun squash(s: String) = s.filterNot { it.isWhitespace() }

    @Test
    fun pdfOfResultHoldsItsText() {
        val a = generated()
        a.findViewById<View>(R.id.imgPdf).performClick()
        // With no viewer installed, the first tap only shows a toast.
        host.until(what = "no viewer") { host.toast() == "No PDF viewer found." }
        viewerFor("application/pdf")
        a.findViewById<View>(R.id.imgPdf).performClick()
        val view = chosen()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        val uri = view.data!!
        assertTrue(uri.toString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()))
        // The name is the first 20 characters of the text plus .pdf; for example, text starting
        // "Composting basics for all" gives "Composting basics fo.pdf".
        assertEquals(a.text().take(20) + ".pdf", column(uri, MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("PDF saved in downloads as " + a.text().take(20) + ".pdf", host.toast())
        val bytes = host.app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val reader = PdfReader(bytes)
        // Every page's text is joined, so text split across pages still compares as a whole.
        val pdfText = (1..reader.numberOfPages).joinToString("") { PdfTextExtractor(reader).getTextFromPage(it) }
        assertEquals(squash(a.text()), squash(pdfText))
        // Decoding as ISO-8859-1 maps each byte to one char, so the embedded font name can be
        // searched as plain text.
        assertTrue("font from the assets embedded", String(bytes, Charsets.ISO_8859_1).contains("+DejaVuSans"))
    }

    @Test
    fun docxFromDotMenuHoldsOneParagraphPerLine() {
        val a = generated()
        viewerFor("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        a.findViewById<View>(R.id.imgDotHeader).performClick()
        // The DOCX action sits in the popup that imgDotHeader opens and is triggered through the
        // latest shadow popup menu.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.iDoc, 0)
        val view = chosen()
        // Blank lines are dropped because the document holds one paragraph per non-blank line, and
        // the DOCX name uses the first line's first 20 characters.
        val lines = a.text().split("\n").filter { it.isNotBlank() }
        assertEquals(lines[0].take(20) + ".docx", column(view.data!!, MediaStore.MediaColumns.DISPLAY_NAME))
        val doc = host.app.contentResolver.openInputStream(view.data!!)!!.use { XWPFDocument(it) }
        assertEquals(lines, doc.paragraphs.map { it.text })
        assertEquals("Doc saved in downloads as " + lines[0].take(20) + ".docx", host.toast())
    }

    @Test
    fun copyAndShareCarryTheText() {
        val a = generated()
        a.findViewById<View>(R.id.imgCopyHeader).performClick()
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(a.text(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", host.toast())
        a.findViewById<View>(R.id.imgShareHeader).performClick()
        // Share also goes through a chooser and carries the text as EXTRA_TEXT.
        val send = chosen()
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(a.text(), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun listenSpeaksAndStops() {
        val a = generated()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)  // the engine has bound
        val music = a.findViewById<ImageView>(R.id.imgMusic)
        music.performClick()
        // What is spoken, joined over all chunks, equals the shown text with every # and *
        // removed.
        assertEquals(a.text().replace("#", "").replace("*", ""), tts.spokenTextList.joinToString(""))
        assertEquals(R.drawable.ic_pause, shadowOf(music.drawable).createdFromResId)
        assertFalse(tts.isStopped)
        // A second tap stops the engine, and the icon goes back from ic_pause to ic_play.
        music.performClick()
        assertTrue(tts.isStopped)
        assertEquals(R.drawable.ic_play, shadowOf(music.drawable).createdFromResId)
    }

    @Test
    fun reviewIsAskedAndBackShowsNoInterstitialButLeaves() {
        val a = generated()
        host.run(2500)
        // the real review library: this device has no Play Store, so the request fails and only that is logged
        val rating = FirebaseAnalytics.getLoggedEventsForTest().single { it.name.startsWith("event_app_rating_shown") }
        assertEquals("event_app_rating_shown_failed", rating.name)
        assertFalse(a.isFinishing)
        a.findViewById<View>(R.id.imgBackHeader).performClick()
        host.run(200)
        // Back logs the interstitial failure No fill and still reaches the dashboard, finishing
        // the result screen.
        assertTrue(ShadowLog.getLogs().any { it.msg == "interstitial ad failed: No fill." })
        host.until(DashboardActivity::class.java)
        assertTrue(a.isFinishing)
    }
}
