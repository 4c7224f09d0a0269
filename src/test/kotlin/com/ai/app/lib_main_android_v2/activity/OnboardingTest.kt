/*
 * Launches the app, waits up to 40000 for onboarding and checks that every onb_keypoint string is
 * on screen. The button saves today's date and the shown flag, finishes onboarding and opens the
 * paywall with no intent_value extra. Closing the paywall leads to the class named by
 * sub_close_redirection_class, which must be DashboardActivity.
 */
package com.ai.app.lib_main_android_v2.activity

import android.view.View
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding's key points, its button, the paywall after it and where closing the paywall leads. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val host = AppHost()

    @Test
    @Config(qualifiers = "w411dp-h891dp")  // a phone tall enough to show every key point
    fun onboardingLeadsThroughThePaywallToTheDashboard() {
        host.launch()
        val onb = host.until(ONBActivity::class.java, 40000)
        val keyPoints = host.app.resources.getStringArray(R.array.onb_keypoint).toList()
        // The message argument prints every visible text when a key point is missing.
        assertTrue(host.texts(onb).toString(), host.texts(onb).containsAll(keyPoints))

        onb.findViewById<View>(R.id.btnOnb).performClick()
        val pref = SharedPref(host.app)
        // The date is saved as soon as the button is clicked, before the paywall is waited for.
        assertEquals(CmnUtils.getCurrentDate(), pref.savedDate())
        assertTrue(pref.isOnBoardingShown())
        val paywall = host.until(com.ai.app.course.SubscriptionActivity::class.java)
        assertTrue(onb.isFinishing)
        assertNull(paywall.intent.getStringExtra("intent_value"))

        paywall.findViewById<View>(R.id.imgCrossBtn).performClick()
        // Class.forName resolves the target from the string resource, which ties that resource to
        // DashboardActivity.
        val target = Class.forName(host.app.getString(R.string.sub_close_redirection_class))
        assertEquals(DashboardActivity::class.java, target)
        host.until(DashboardActivity::class.java)
        assertTrue(paywall.isFinishing)
    }
}
