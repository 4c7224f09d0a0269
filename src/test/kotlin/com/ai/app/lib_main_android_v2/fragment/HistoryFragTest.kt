/*
 * Tests of the History tab: its empty text, the order and labels of device rows, the screen each
 * genType opens, and that a signed-in user sees only their own Firestore rows. Each test starts
 * with toDashboard and builds its rows through the shared steps, so the list is read only after
 * those inserts have run.
 */
package com.ai.app.lib_main_android_v2.fragment

import apphost.AppHost
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.ModuleActivity
import com.ai.app.lib_main_android_v2.activity.ResultActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FirebaseHelperClass
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ai.app.aiCourse.activity.OutlineActivity as CourseOutline

@RunWith(RobolectricTestRunner::class)
class HistoryFragTest {
    private val host = AppHost()

    @Test
    fun `local history is listed newest first and a row reopens its screen`() {
        host.toDashboard()
        assertTrue(host.texts(host.tab(R.id.iHistory)).contains("No history found"))
        host.localHistory("short_course", "Course on bees", 1000L)
        host.localHistory("title_frag", "Ten bee titles", 2000L)
        val list = host.tab(R.id.iHistory)
        assertFalse(host.texts(list).contains("No history found"))
        // Session 2000 is newer than 1000, so the title_frag row comes first. Its label is "Course
        // Title", not the genType.
        assertEquals(listOf("Course Title | Ten bee titles", "Short Course | Course on bees"), host.rows(list))
        // Position 1 is the short_course row, which opens the course outline.
        host.tapRow(list, 1)
        val outline = host.until(CourseOutline::class.java)
        host.until(what = "the entry's text") { host.texts(outline).contains("Course on bees") }
    }

    @Test
    fun `course app routes each genType to its screen`() {
        host.toDashboard()
        val routes = listOf(
            "short_course" to CourseOutline::class.java, "short_ebook" to CourseOutline::class.java,
            "chapter_outline" to CourseOutline::class.java, "chapters" to ModuleActivity::class.java,
            "gen_chapter" to ModuleActivity::class.java, "content_frag" to ResultActivity::class.java,
        )
        // Only chapters and gen_chapter open ModuleActivity, so only those two rows are stored
        // with a chapter.
        host.checkHistoryRoutes(routes, ModuleActivity::class.java)
    }

    @Test
    fun `signed in the list comes from the user's Firestore rows, not Room`() {
        host.toDashboard()
        host.signIn(host.tab(R.id.iHistory).findViewById(R.id.btnLogin))
        val uid = FirebaseAuth.getInstance().uid!!
        val a = host.current as AppCompatActivity
        val helper = FirebaseHelperClass(a, a.lifecycleScope)
        val none = object : FirebaseHelperClass.FirebaseReturnRowIDCallBacks { override fun onSuccess(docID: String) {} }
        helper.insertHistoryInFirebase(row("content_frag", "older cloud text", 10L, uid), none)
        helper.insertHistoryInFirebase(row("content_frag", "newer cloud text", 20L, uid), none)
        // A row under another uid, which the signed-in list must leave out.
        helper.insertHistoryInFirebase(row("content_frag", "someone else's text", 30L, "another-uid"), none)
        // Stored only on the device after sign-in, so it must not appear.
        host.localHistory("content_frag", "device only text", 40L)
        val list = host.tab(R.id.iHistory)
        // Only the two rows under this uid remain, with session 20 above session 10.
        assertEquals(listOf("Course Content | newer cloud text", "Course Content | older cloud text"), host.rows(list))
        host.tapRow(list, 1)
        host.until(what = "the cloud entry") { host.texts(host.until(ResultActivity::class.java)).contains("older cloud text") }
    }
}

