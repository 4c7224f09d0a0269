/*
 * A single test of Google sign-in from the History tab: a cancelled attempt comes first, then a
 * successful one. Success must create the user_detail document, upload both device rows and the
 * chapter row under the new uid, and hide the login button.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.view.View
import apphost.AppHost
import com.ai.app.lib_main_android_v2.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val host = AppHost()

    @Test
    fun `Google sign-in from history creates the user and uploads local rows`() {
        host.toDashboard()
        host.localHistory("short_course", "Course on bees", 1000L)
        host.localHistory("gen_chapter", "Bee chapters", 2000L, chapter = "Hive life")
        val login = host.tab(R.id.iHistory).findViewById<View>(R.id.btnLogin)

        host.signIn(login, email = null)                       // no account: the failure path
        assertNull(FirebaseAuth.getInstance().currentUser)
        // After a failure the login dialog stays up for another try.
        assertTrue(dialog()!!.isShowing)
        assertTrue(FirebaseAnalytics.getLoggedEventsForTest().any { it.name == "event_app_google_signin_failed" })

        host.signIn(null)                                      // the dialog is still up: tap Google again
        val uid = FirebaseAuth.getInstance().uid!!
        assertEquals("Sign in , Successful", host.toast())
        assertFalse(dialog()!!.isShowing)
        // The user document is keyed by the Firebase uid.
        val user = host.firestore().collection("user_detail").document(uid).get().result
        assertEquals(listOf(uid, "Ada Lovelace", "ada@example.com"), listOf("uid", "full_name", "email").map { user.getString(it) })
        // Both device rows are uploaded, found by their result text.
        assertEquals(setOf("Course on bees", "Bee chapters"), host.docs("history_detail").map { it.getString("result") }.toSet())
        assertEquals(listOf("Hive life"), host.docs("chapter_detail").map { it.getString("chapterName") })
        assertTrue((host.docs("history_detail") + host.docs("chapter_detail")).all { it.getString("userCloudId") == uid })
        // The login button is hidden once the user is signed in.
        assertEquals(View.GONE, login.visibility)
        // The list still shows two rows, now read for the signed-in user.
        assertEquals(2, host.rows(host.fragment()!!.requireView()).size)
    }
}
