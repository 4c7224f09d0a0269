/*
 * Drives a generated outline's chapter screen through its download sheet and checks the
 * all-chapters PDF the app exports. Each test gets its own AppHost, and chapters() walks from the
 * create screen to ChapterActivity and registers an outside PDF viewer. The app's export is then
 * seen as an intent without a component in host.started, whose wrapped EXTRA_INTENT carries the
 * PDF's URI. The first test reads that URI back through the content resolver and compares its text
 * and embedded images with the chapters. The other tests check the sheet after a rotation and the
 * Android 9 path, where SDK_INT is forced and then restored.
 */
package ebook

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.ChapterActivity
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.google.android.material.textfield.TextInputEditText
import com.lowagie.text.pdf.PdfDictionary
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The download sheet's "all chapters" PDF, with each chapter's photo fetched from its Pexels link; the sheet on rotation; the PDF on Android 9. */
@RunWith(RobolectricTestRunner::class)
class ChapterExportTest {
    private val host = AppHost()

    /** An advance subscriber's chapters of a generated "tea" outline, with a PDF viewer on the device. */
    private fun chapters(): ChapterActivity {
        val create = host.tile(2, advance = true)
        create.findViewById<TextInputEditText>(R.id.etTopic).setText("tea")
        create.findViewById<TextInputEditText>(R.id.etKeyPoint).setText("green, black")
        create.click(R.id.btnGenerate)
        val outline = host.until(OutlineActivity::class.java)
        host.until(what = "outline shown") { outline.shown(R.id.llTwoOption) }
        outline.click(R.id.btnChapter)
        val ch = host.until(ChapterActivity::class.java)
        // The chapter list fills in asynchronously, so the test waits until the first chapter's
        // number is shown before using the screen.
        host.until(what = "chapter 1") { ch.text(R.id.txtChapterNo) == "Chapter 1" }
        // Robolectric's package manager knows only the app's own activities, so this viewer gives
        // an ACTION_VIEW of application/pdf an activity to resolve to.
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.View")
        shadowOf(host.app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(host.app.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        return ch
    }

    @Test
    fun allChaptersPdfHoldsTheirTextsAndPhotos() {
        val ch = chapters()
        // Adapter positions 0 and 1 are chapters 1 and 2; the media button is tapped after
        // selecting each one.
        for (pos in 0..1) {  // a photo for chapters 1 and 2
            ch.findViewById<RecyclerView>(R.id.rvChapterNo).clickItem(pos)
            ch.click(R.id.imgMedia)
            host.until(what = "photo ${pos + 1}") { ch.shown(R.id.rlImage) }
        }
        ch.click(R.id.imgDownload)
        host.pickInSheet("Download All Chapter")
        host.until(what = "PDF viewer") { host.started.isNotEmpty() }
        // followStarts put the componentless chooser here; the view intent it wraps carries the
        // saved file's URI as its data.
        val uri = host.started.removeAt(0).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!
        // RELATIVE_PATH from the media store row shows which public folder the app wrote to.
        val folder = host.app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        assertEquals(Environment.DIRECTORY_DOWNLOADS, folder)
        assertTrue(host.toast()!!.matches(Regex("PDF saved in downloads as file_\\d+\\.pdf")))

        val reader = PdfReader(host.app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
        // Whitespace is dropped on both sides because PDF extraction breaks lines differently from
        // the stored chapter text.
        val text = (1..reader.numberOfPages).joinToString("") { PdfTextExtractor(reader).getTextFromPage(it) }.filterNot { it.isWhitespace() }
        // For chapter 1 with result "Tea is…", this gives "Chapter1Tea is…", with chapters ordered
        // by number.
        val expected = host.chapters().sortedBy { it.chapterNo }.joinToString("") { "Chapter${it.chapterNo}" + it.chapterResult }
        assertEquals(expected.filterNot { it.isWhitespace() }, text)
        // For each page, the entries of the XObject resource dictionary whose subtype is Image are
        // listed as "widthxheight".
        val photos = (1..reader.numberOfPages).flatMap { p ->
            val xobjects = reader.getPageN(p).getAsDict(PdfName.RESOURCES)?.getAsDict(PdfName.XOBJECT)
            xobjects?.keys?.map { PdfReader.getPdfObject(xobjects.get(it)) as PdfDictionary }.orEmpty()
                .filter { it.get(PdfName.SUBTYPE) == PdfName.IMAGE }
                .map { "${it.getAsNumber(PdfName.WIDTH).intValue()}x${it.getAsNumber(PdfName.HEIGHT).intValue()}" }
        }
        assertEquals(listOf("160x90", "160x90"), photos)  // the stand-in's Pexels photos, one per chapter with a link
    }

    @Test
    fun downloadSheetIsRebuiltAfterRotation() {
        val ch = chapters()
        ch.click(R.id.imgDownload)
        host.run()
        // recreate returns the new instance, and AppHost moves any caller mapping from the old
        // activity to it.
        val rotated = host.recreate(ch) as ChapterActivity
        host.run()
        // The sheet is looked up by its tag on the recreated activity's fragment manager.
        assertTrue(rotated.supportFragmentManager.findFragmentByTag("BtmSheetChapter")!!.isAdded)
    }

    @Test
    fun allChaptersPdfOnAndroid9OpensThroughTheFileProvider() {
        val ch = chapters()
        // On the pre-Q path the file goes to public external storage, which needs this permission.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())  // as on a device: Download lies under the storage root
        val sdk = Build.VERSION.SDK_INT
        // The branch depends on SDK_INT, which is set to P (28) here and restored in finally even
        // if waiting times out.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            ch.click(R.id.imgDownload)
            host.pickInSheet("Download All Chapter")
            host.until(what = "PDF viewer") { host.started.isNotEmpty() }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val uri = host.started.removeAt(0).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!
        // The viewer gets a content URI, not a file URI.
        assertEquals("content", uri.scheme)
        // The URI's last segment is taken as the file name inside the public Download folder.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), uri.lastPathSegment!!)
        assertTrue(PdfReader(saved.readBytes()).numberOfPages > 0)
    }
}
