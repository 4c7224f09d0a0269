package com.ai.app.aiCourse.activity

import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.activity.ModuleActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.backend.BackendServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A Medium course → outline review → modules → one chapter, for a new user who bought an advance plan. */
@RunWith(RobolectricTestRunner::class)
class CourseToChapterTest {
    private val host = AppHost()
    /**
     * A getter, so each use asks getDatabase for the instance in use now rather than one held from
     * construction.
     */
    private val db get() = AppDatabase.getDatabase(host.app)

    @Test
    fun advanceSubscriberGoesFromHomeTileToGeneratedChapter() {
        // Added before home() so the purchase is there when the app starts.
        BillingStandIn.addPurchase("monthly_subscription_advance", BillingClient.ProductType.SUBS)
        host.click("Create full Course", host.home())
        val form = host.until(AICreateActivity::class.java).also { host.run() }
        form.findViewById<EditText>(R.id.etTopic).setText("urban beekeeping")
        host.click("Medium", form)
        // The slider row appears only once Medium is chosen.
        assertTrue(form.findViewById<View>(R.id.llSlider).isShown)
        form.findViewById<View>(R.id.btnGenerate).performClick()

        val outline = host.until(OutlineActivity::class.java)
        assertEquals("chapter_outline", outline.intent.getStringExtra("contentType"))
        // The chosen length and module count reach OutlineActivity only through this prompt extra.
        assertTrue(outline.intent.getStringExtra("prompt")!!.contains("& keep length Medium & keep 4 module"))
        host.until(what = "typed outline") { outline.findViewById<View>(R.id.llTwoOption).isShown }
        assertTrue(host.texts(outline).contains("Course Outline"))
        outline.findViewById<View>(R.id.btnEdit).performClick()
        val edit = outline.findViewById<EditText>(R.id.etEdit)
        // A lone space counts as empty: saving is refused with a toast.
        edit.setText(" ")
        outline.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Please enter some text", host.toast())
        // Modules come in the order 2, 10, 1 to test how the module list orders them.
        edit.setText("Title: Bees\n\nModule 2: Hive Tools\nSmoker and suit.\n\nModule 10: Selling Honey\nMarkets.\n\nModule 1: Why Bees\nPollination.")
        outline.findViewById<View>(R.id.btnSave).performClick()
        // Gives the Room write time to land before it is read.
        host.run(500)
        assertEquals(edit.text.toString(), runBlocking { db.historyDetailDao().getAllHistory() }.single().result)
        outline.findViewById<View>(R.id.btnChapter).performClick()

        val modules = host.until(ModuleActivity::class.java)
        host.until(what = "module rows") { host.texts(modules).contains("Why Bees") }
        // Only the three titles are kept, in layout order; numeric order gives 1, 2, 10 (Why Bees,
        // Hive Tools, Selling Honey), where string order would put "10" before "2".
        assertEquals(listOf("Why Bees", "Hive Tools", "Selling Honey"), host.texts(modules).filter { it in setOf("Why Bees", "Hive Tools", "Selling Honey") })
        // single() also shows that opening the modules updated the one history row rather than
        // adding another.
        assertEquals("chapters", runBlocking { db.historyDetailDao().getAllHistory() }.single().genType)
        host.click("Hive Tools", modules)

        val chapter = host.until(ChapterActivity::class.java)
        host.run()
        assertEquals("Hive Tools", chapter.findViewById<TextView>(R.id.txtChapterTitle).text.toString())
        val content = chapter.findViewById<TextView>(R.id.txtChapterContent)
        // Before generation the chapter shows its module's body from the edited outline.
        assertEquals("Smoker and suit.", content.text.toString())
        chapter.findViewById<View>(R.id.btnChapter).performClick()
        host.until(what = "generated chapter") { chapter.findViewById<View>(R.id.layoutFooter).isShown }
        assertTrue(content.text.startsWith("Chapter 2: Hive Tools"))
        val pictures = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
        // listFiles returns null while the folder is missing, hence the comparison with true.
        host.until(what = "image in Pictures") { pictures.listFiles { f -> f.length() > 0 }?.isNotEmpty() == true }
        // The daily usage counter must read 2 by this point.
        assertEquals(2L, SharedPref(host.app).dailyUsedCount())
        // single fails if there is no Hive Tools row or more than one.
        fun hiveTools() = runBlocking { db.chapterDetailDao().getAllChapterHistory() }.single { it.chapterName == "Hive Tools" }
        val row = hiveTools()
        assertEquals(content.text.toString(), row.chapterOutline)
        host.until(what = "generated chapter picture kept") { hiveTools().imagePath?.isNotEmpty() == true }
        assertTrue(chapter.findViewById<View>(R.id.imgChapter).isShown)
        // After generation the same single history row now carries "gen_chapter".
        assertEquals("gen_chapter", runBlocking { db.historyDetailDao().getAllHistory() }.single().genType)

        chapter.findViewById<View>(R.id.imgEdit).performClick()
        chapter.findViewById<EditText>(R.id.etEdit).setText("My own notes on hive tools.")
        chapter.findViewById<View>(R.id.btnSave).performClick()
        host.run(500)
        // The saved edit replaces chapterResult in the chapter's row.
        assertEquals("My own notes on hive tools.", hiveTools().chapterResult)

        chapter.findViewById<View>(R.id.imgMedia).performClick()
        host.run()
        val media = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(host.texts(media.window!!.decorView).containsAll(listOf("Camera", "Gallery", "AI")))
        // The path is kept so the wait below can tell when the AI picture replaces it.
        val generatedPicture = hiveTools().imagePath
        host.click("AI", media.window!!.decorView)
        host.until(what = "AI picture kept") { hiveTools().imagePath != generatedPicture }
        // The picture stays shown and the media dialog has closed.
        assertTrue(chapter.findViewById<View>(R.id.imgChapter).isShown && !media.isShowing)
        chapter.findViewById<View>(R.id.imgDownload).performClick()
        host.run()
        val sheet = chapter.supportFragmentManager.findFragmentByTag("BtmSheetChapter") as DialogFragment
        assertTrue(host.texts(sheet.dialog!!.window!!.decorView).contains("Download this Chapter"))
    }

    @Test
    fun failedModuleCallClosesOutlineAndStoresNoChapters() {
        // The annual advance plan; no length is tapped, so the form keeps its default.
        BillingStandIn.addPurchase("annual_subscription_advance", BillingClient.ProductType.SUBS)
        host.click("Create full Course", host.home())
        val form = host.until(AICreateActivity::class.java).also { host.run() }
        form.findViewById<EditText>(R.id.etTopic).setText("urban beekeeping")
        form.findViewById<View>(R.id.btnGenerate).performClick()
        val outline = host.until(OutlineActivity::class.java)
        host.until(what = "typed outline") { outline.findViewById<View>(R.id.llTwoOption).isShown }
        BackendServer.start().stop()
        outline.findViewById<View>(R.id.btnChapter).performClick()
        host.until(what = "outline closed") { outline.isFinishing }
        // Extra time lets any late write land before checking that nothing was stored.
        host.run(1000)
        assertTrue(runBlocking { db.chapterDetailDao().getAllChapterHistory() }.isEmpty())
        // The failure must not leave a module list on top.
        assertTrue(host.current !is ModuleActivity)
    }
}
