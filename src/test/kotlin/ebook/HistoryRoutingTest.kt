/*
 * Checks that each genType stored in history opens its own screen in the e-book app. The three
 * outline types map to OutlineActivity, chapters and gen_chapter to ChapterActivity, and
 * title_frag to ResultActivity. home() brings the app to the dashboard before the shared
 * checkHistoryRoutes helper runs the check.
 */
package ebook

import apphost.AppHost
import com.ai.app.lib_main_android_v2.activity.ChapterActivity
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.ai.app.lib_main_android_v2.activity.ResultActivity
import com.ai.app.lib_main_android_v2.fragment.checkHistoryRoutes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryRoutingTest {
    private val host = AppHost()

    @Test
    fun `e-book app routes each genType to its screen`() {
        host.home()
        val routes = listOf(
            "short_course" to OutlineActivity::class.java, "short_ebook" to OutlineActivity::class.java,
            "chapter_outline" to OutlineActivity::class.java, "chapters" to ChapterActivity::class.java,
            "gen_chapter" to ChapterActivity::class.java, "title_frag" to ResultActivity::class.java,
        )
        host.checkHistoryRoutes(routes, ChapterActivity::class.java)
    }
}
