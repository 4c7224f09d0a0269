/*
 * Drives an advance subscriber's generated course chapter through both exports and parses each
 * exported file. chapter() delivers the purchase at launch, opens the outline with fixed extras
 * and generates the first module's chapter. The test then adds a gallery photo, picks it through
 * the Gallery option, and answers the app's GET_CONTENT request with the photo's URI. Each export
 * is caught as the chooser the app starts, and the file behind that chooser's inner intent is read
 * back. viewer must run before each export.
 */
package com.ai.app.aiCourse.activity

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.ModuleActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.lowagie.text.pdf.PdfDictionary
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.net.URL

/** On a course chapter with a photo from the gallery: "Download this Chapter" (PDF) and the dot menu's DOCX. */
@RunWith(RobolectricTestRunner::class)
class ChapterExportTest {
    private val host = AppHost()

    private fun RecyclerView.tap(pos: Int) {
        // Measuring and laying out the list binds its view holders; without this,
        // findViewHolderForAdapterPosition can return null and the !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 2000, 4000)
        val v = findViewHolderForAdapterPosition(pos)!!.itemView
        // Depth first: the row itself if it has a click listener, else the first descendant that
        // does; the !! fails when no view in the row is clickable.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(v)!!.performClick()
        host.run(400)
    }

    private fun viewer(type: String) {
        // Registers an ACTION_VIEW activity for the MIME type on the shadow package manager, so a
        // view intent of that type resolves to an activity.
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.View")
        shadowOf(host.app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(host.app.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType(type) })
    }

    private fun opened(): android.net.Uri {
        // The chooser has no component, so AppHost's followStarts files it in host.started instead
        // of starting it.
        host.until(what = "viewer chooser") { host.started.any { it.action == Intent.ACTION_CHOOSER } }
        // Clearing started matters: without it, the DOCX call would find the PDF's chooser at once
        // and return the wrong file.
        val chooser = host.started.last { it.action == Intent.ACTION_CHOOSER }.also { host.started.clear() }
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!
    }

    /** An advance subscriber's generated course chapter (purchase delivered by the splash's restore check). */
    private fun chapter(): ChapterActivity {
        // The purchase must exist before launch, since the splash's restore check is what delivers
        // it.
        BillingStandIn.addPurchase("monthly_subscription_advance", BillingClient.ProductType.SUBS)
        host.launch()
        host.until(30000, "plan delivered") { SharedPref(host.app).productID().contains("advance") }
        host.run(1000)
        // Starts the outline directly with the extras the create form would send, skipping the
        // form.
        val outline = host.start(OutlineActivity::class.java) {
            putExtra("prompt", "Create a Course on urban beekeeping  & keep the course level as Beginner & keep 4 module  & Keep the language English")
            putExtra("contentType", "short_course")
            putExtra("header", "Your Course")
            putExtra("topic", "urban beekeeping")
            putExtra("language", "English")
        }
        host.until(what = "outline") { outline.findViewById<View>(R.id.llTwoOption).isShown }
        outline.findViewById<View>(R.id.btnChapter).performClick()
        val modules = host.until(ModuleActivity::class.java)
        // Tapping before the adapter has rows would fail in tap's !!.
        host.until(what = "modules") { (modules.findViewById<RecyclerView>(R.id.rvModule).adapter?.itemCount ?: 0) > 0 }
        modules.findViewById<RecyclerView>(R.id.rvModule).tap(0)
        val ch = host.until(ChapterActivity::class.java)
        ch.findViewById<View>(R.id.btnChapter).performClick()
        // The footer appearing marks the end of generation.
        host.until(what = "chapter generated") { ch.findViewById<View>(R.id.layoutFooter).isShown }
        return ch
    }

    @Test
    fun chapterPdfAndDocxCarryTheChosenPhoto() {
        val ch = chapter()
        // a photo in the device's gallery
        val photo = host.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // MediaStoreProvider keeps this row's bytes in a file under external storage's DCIM,
            // and the write on the next line reaches that file through the stream supplier
            // registered on insert.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "hive.png"); put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM") })!!
        host.app.contentResolver.openOutputStream(photo)!!.use { it.write(URL("https://api.pexels.com/standin/images/1-hive.png").readBytes()) }
        ch.findViewById<View>(R.id.imgMedia).performClick()
        host.run()
        ch.mediaDialog.findViewById<RecyclerView>(R.id.rvMedia).tap(1)  // Gallery
        // The app's GET_CONTENT request has no component, so it waits in host.started until answer
        // delivers RESULT_OK with the photo's URI.
        host.answer(Intent.ACTION_GET_CONTENT, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(ch.findViewById<View>(R.id.rlImage).isShown)
        // The shown text is captured before exporting, so both files are checked against what the
        // screen displays.
        val text = ch.findViewById<TextView>(R.id.txtChapterContent).text.toString()

        viewer("application/pdf")
        ch.findViewById<View>(R.id.imgDownload).performClick()
        host.run()
        val sheet = ch.supportFragmentManager.findFragmentByTag("BtmSheetChapter") as DialogFragment
        sheet.dialog!!.findViewById<RecyclerView>(R.id.rvList).tap(0)  // Download this Chapter
        val reader = PdfReader(host.app.contentResolver.openInputStream(opened())!!.use { it.readBytes() })
        val pdfText = (1..reader.numberOfPages).joinToString("") { PdfTextExtractor(reader).getTextFromPage(it) }
        // Whitespace is dropped on both sides because extraction breaks lines its own way: "Hive
        // tools\nSmoker" and "Hive tools Smoker" both become "HivetoolsSmoker".
        assertEquals(text.filterNot { it.isWhitespace() }, pdfText.filterNot { it.isWhitespace() })
        val xobjects = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT)
        // single() fails unless page 1 holds exactly one image XObject; its width and height must
        // then be 160 and 90.
        val image = xobjects.keys.map { PdfReader.getPdfObject(xobjects.get(it)) as PdfDictionary }.single()
        assertEquals(listOf(160, 90), listOf(image.getAsNumber(PdfName.WIDTH).intValue(), image.getAsNumber(PdfName.HEIGHT).intValue()))

        viewer("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        ch.findViewById<View>(R.id.imgDotHeader).performClick()
        // Fires the menu's iDoc item as a tap on that entry would.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.iDoc, 0)
        val doc = host.app.contentResolver.openInputStream(opened())!!.use { XWPFDocument(it) }
        assertEquals(1, doc.allPictures.size)
        // The expected paragraphs are one empty paragraph followed by each non-blank line of the
        // text: "A\n\nB" gives ["", "A", "B"].
        assertEquals(listOf("") + text.split("\n").filter { it.isNotBlank() }, doc.paragraphs.map { it.text })
    }
}
