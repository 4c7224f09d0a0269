/*
 * Opens the dashboard through host.home. For History and then Settings, it taps the navigation
 * item, checks the fragment and the checked item, then presses that fragment's back arrow and
 * expects HomeFrag with Home checked. The first back press shows Press again to exit and keeps the
 * activity open; the second finishes it.
 */
package com.ai.app.lib_main_android_v2.activity

import android.view.View
import apphost.AppHost
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import com.ai.app.lib_main_android_v2.fragment.HomeFrag
import com.ai.app.lib_main_android_v2.fragment.SettingsFrag
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bottom navigation, the back arrows of History and Settings, and back twice to exit. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val host = AppHost()

    @Test
    fun navigationBackArrowsAndDoubleBack() {
        val dash = host.home() as DashboardActivity
        assertTrue(host.fragment(dash) is HomeFrag)
        for ((item, frag) in listOf(R.id.iHistory to HistoryFrag::class.java, R.id.iSettings to SettingsFrag::class.java)) {
            dash.findViewById<View>(item).performClick()
            host.run()
            assertTrue(frag.isInstance(host.fragment(dash)))
            assertTrue(dash.bottomNavigationView.menu.findItem(item).isChecked)
            // The back arrow lives in the fragment's own view, so it is found through requireView
            // rather than through the activity.
            host.fragment(dash)!!.requireView().findViewById<View>(R.id.imgBackHeader).performClick()
            host.run()
            assertTrue(host.fragment(dash) is HomeFrag)
            assertTrue(dash.bottomNavigationView.menu.findItem(R.id.iHome).isChecked)
        }

        dash.onBackPressed()
        host.run()
        assertFalse(dash.isFinishing)
        assertTrue(host.texts(dash).contains("Press again to exit"))
        // The second press comes right after the first, with no host.run() between them, and
        // already finishes the activity.
        dash.onBackPressed()
        assertTrue(dash.isFinishing)
    }
}
