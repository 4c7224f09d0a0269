/*
 * Feeds reference documents into the create screen through an in-test documents provider and
 * checks what the app writes into its generation prompt. doc() registers the provider, the name
 * and size it reports, and a byte stream. pdf() and docx() build those bytes in memory. pick()
 * answers the app's ACTION_GET_CONTENT with the URI and waits for reading to finish. prompt()
 * generates and reads the "prompt" extra that OutlineActivity was started with. The tests cover
 * the name and size labels, removing a file, the 50 MB limit, and how long texts are shortened by
 * length band.
 */
package ebook

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import apphost.AppHost
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.Text2SummaryLarge
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.google.android.material.textfield.TextInputEditText
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfWriter
import com.lowagie.text.pdf.parser.PdfTextExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.Text2Summary
import java.io.ByteArrayOutputStream

/** A reference PDF or DOCX picked in the e-book screen goes into the prompt; the size limit; the summary by length. */
@RunWith(RobolectricTestRunner::class)
class ReferenceFileTest {
    private val host = AppHost()

    /** A documents provider, as the system picker returns: name, size (or a reported one) and type; the bytes are the resolver's stream. */
    class Docs : ContentProvider() {
        // The reported size can differ from the real bytes, so the size limit can be tested
        // without building a 50 MB file.
        class Doc(val type: String, val size: Long)
        override fun onCreate() = true
        // The projection and selection are ignored. A known name gives one row of name and size,
        // and an unknown name gives an empty cursor.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { docs[uri.lastPathSegment]?.let { addRow(arrayOf(uri.lastPathSegment, it.size)) } }
        override fun getType(uri: Uri) = docs[uri.lastPathSegment]?.type
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        // Entries are keyed by the URI's last segment and live in the companion object, so a later
        // doc() with the same name replaces the earlier entry.
        companion object { val docs = mutableMapOf<String, Doc>() }
    }

    private fun doc(name: String, type: String, bytes: ByteArray, reportedSize: Long = bytes.size.toLong()): Uri {
        Robolectric.setupContentProvider(Docs::class.java, "org.example.docs")
        Docs.docs[name] = Docs.Doc(type, reportedSize)
        // Every openInputStream on this URI gets a fresh stream over the same bytes.
        return Uri.parse("content://org.example.docs/$name").also { shadowOf(host.app.contentResolver).registerInputStreamSupplier(it) { bytes.inputStream() } }
    }

    private fun pdf(text: String): ByteArray = ByteArrayOutputStream().also { out ->
        Document().apply { PdfWriter.getInstance(this, out); open(); add(Paragraph(text)); close() }
    }.toByteArray()

    /**
     * Each line becomes its own paragraph with one run.
     */
    private fun docx(vararg lines: String): ByteArray = ByteArrayOutputStream().also { out ->
        XWPFDocument().use { d -> lines.forEach { d.createParagraph().createRun().setText(it) }; d.write(out) }
    }.toByteArray()

    /** Taps llFileUpload and returns [uri] from the picker, as the system does. */
    private fun pick(create: AICreateActivity, uri: Uri) {
        create.click(R.id.llFileUpload)
        host.run()
        // The picker intent has no component, so followStarts filed it last in host.started.
        val picker = host.started.removeAt(host.started.lastIndex)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        host.run()
        // Reading is treated as done once no dialog is showing, either because none has appeared
        // or because the latest one has closed.
        host.until(what = "file read") { ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    /** Generates on [topic] and returns the prompt; the outline screen is left once its answer is shown. */
    private fun prompt(create: AICreateActivity, topic: String): String {
        create.findViewById<TextInputEditText>(R.id.etTopic).setText(topic)
        create.click(R.id.btnGenerate)
        val outline = host.until(OutlineActivity::class.java)
        host.until(what = "outline shown") { outline.shown(R.id.llTwoOption) }
        // Finishing the outline brings the create screen back on top for the next pick. The prompt
        // is still readable from the finished activity's intent.
        outline.finish()
        host.run()
        return outline.intent.getStringExtra("prompt")!!
    }

    private fun extracted(bytes: ByteArray) = PdfReader(bytes).let { r -> (1..r.numberOfPages).joinToString("\n") { PdfTextExtractor(r).getTextFromPage(it) }.trim() }

    @Test
    fun pdfAndDocxTextGoIntoThePrompt() {
        val create = host.tile(0)
        val pdf = pdf("Oolong is partly oxidised. Pu-erh is aged.")
        pick(create, doc("notes.pdf", "application/pdf", pdf))
        assertEquals("notes.pdf", create.text(R.id.txtPdfName))
        // The size is rounded to hundredths of a MiB. For example, 1,000 bytes gives round(0.095)
        // = 0, so the label reads "0.0 MB".
        assertEquals("${Math.round(pdf.size * 100.0 / (1024 * 1024)) / 100.0} MB", create.text(R.id.txtPdfSize))
        assertFalse(create.shown(R.id.llFileUpload))
        // The expected prompt has two spaces after "keypoints", followed by the file's text.
        assertTrue(prompt(create, "tea").startsWith("Write an ebook on tea with keypoints  Oolong is partly oxidised. Pu-erh is aged. & keep the tone"))

        // Removing the file brings back the upload row and hides the cross.
        create.click(R.id.imgClose)
        assertTrue(create.shown(R.id.llFileUpload))
        assertFalse(create.shown(R.id.rlPdfCross))
        pick(create, doc("brew.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", docx("Water at 80 C.", "Steep 3 minutes.")))
        assertEquals("brew.docx", create.text(R.id.txtPdfName))
        assertTrue(prompt(create, "tea").startsWith("Write an ebook on tea with keypoints  Water at 80 C.\nSteep 3 minutes. & keep the tone"))
    }

    @Test
    fun fileOver50MbIsRefused() {
        val create = host.tile(0)
        // The reported size is 52,428,800 + 62,914 bytes (integer division), which is 50.06 MB
        // after rounding, just over the limit.
        pick(create, doc("big.pdf", "application/pdf", pdf("big"), 50L * 1024 * 1024 + 6 * 1024 * 1024 / 100))
        assertEquals("File size should be less than 50MB", host.toast())
        assertTrue(create.shown(R.id.llFileUpload))
        // Exactly 52,428,800 bytes is 5000 hundredths, so it is accepted and labelled "50.0 MB".
        pick(create, doc("edge.pdf", "application/pdf", pdf("edge"), 50L * 1024 * 1024))
        assertEquals("edge.pdf", create.text(R.id.txtPdfName))
        assertEquals("50.0 MB", create.text(R.id.txtPdfSize))
    }

    @Test
    fun longTextShortenedByLength() {
        val create = host.tile(0, advance = true)
        val sentence = "Green tea leaves are steamed or pan fired soon after picking to keep them green. "
        // Each case is a repeat count of the 81-character sentence, the band the extracted length
        // must fall in, and the shortening the prompt is expected to hold.
        val cases = listOf<Triple<Int, IntRange, (String) -> String>>(  // about 8,000, 40,000 and 320,000 characters
            Triple(100, 3001..19999) { Text2Summary.summarize(it, 0.3f) },
            Triple(500, 20000..299999) { it.substring(0, 2500) },
            Triple(4000, 300000..Int.MAX_VALUE) { Text2SummaryLarge.summarizeLargeText(it, 10000, 3) })
        for ((n, band, shortened) in cases) {
            val pdf = pdf(sentence.repeat(n))
            val text = extracted(pdf)
            // Extraction can lose characters, so the extracted length is checked against the band
            // to make sure each case really reaches its intended branch.
            assertTrue(text.length in band)
            pick(create, doc("t$n.pdf", "application/pdf", pdf))
            // Only the part before " Professional" is compared, so the rest of the prompt does not
            // affect the result.
            assertEquals("Write an ebook on tea with keypoints  ${shortened(text)} & keep the tone", prompt(create, "tea").substringBefore(" Professional"))
            create.click(R.id.imgClose)
        }
    }

    @Test
    fun longWordDocumentIsShortenedLikeAPdf() {
        val create = host.tile(2)
        val text = "Green tea leaves are steamed or pan fired soon after picking to keep them green. ".repeat(500)  // about 40,000 characters
        pick(create, doc("long.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", docx(text)))
        // 500 sentences are 40,500 characters, the same band as the middle PDF case, so the first
        // 2,500 characters are expected here too.
        assertTrue(prompt(create, "tea").startsWith("Write an ebook on tea with keypoints  ${text.substring(0, 2500)} & keep 4 chapters"))
    }
}
