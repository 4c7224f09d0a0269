/*
 * Clicks each of the four home tiles by label on one dashboard and checks the create screen that
 * opens. It compares the intent_value extra against the expected value and checks the class of the
 * fragment the screen hosts.
 */
package ebook

import apphost.AppHost
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EBookFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookContentFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookOutlineFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookTitleFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The e-book app's four home tiles open the e-book create screens. */
@RunWith(RobolectricTestRunner::class)
class HomeTilesTest {
    private val host = AppHost()

    @Test
    fun tilesOpenTheEbookCreateScreens() {
        val dash = host.home()
        // Labels include the line break shown on the tile, since the click finds the tile by its
        // exact text.
        val tiles = listOf(
            Triple("Create\nFull E-book", "create_ebook", EBookFrag::class.java),
            Triple("E-book\nTitle", "ebook_title", EbookTitleFrag::class.java),
            Triple("E-book\nOutline", "ebook_outline", EbookOutlineFrag::class.java),
            Triple("E-book\nContent", "ebook_content", EbookContentFrag::class.java))
        for ((label, value, frag) in tiles) {
            host.click(label, dash)
            val create = host.until(AICreateActivity::class.java)
            assertEquals(value, create.intent.getStringExtra("intent_value"))
            assertTrue(label, frag.isInstance(host.fragment(create)))
            // Going back and running the looper returns to the same dashboard, so the next label
            // can be clicked there.
            create.onBackPressed()
            host.run()
        }
    }
}
