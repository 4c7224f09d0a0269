/*
 * Tests of the Settings tab: membership text by purchase, outside links, the paywall entry,
 * restoring purchases, logout, account deletion and the feedback sheet. Each test reaches the tab
 * through toDashboard and tab. Sign-in goes through the shared signIn step, using the button that
 * asks for it. Purchases are recorded through BillingStandIn before the dashboard opens or before
 * a restore, so the app finds them the next time it asks billing.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ai.app.course.SubscriptionActivity as CoursePaywall

@RunWith(RobolectricTestRunner::class)
class SettingsFragTest {
    private val host = AppHost()

    /**
     * Each tap runs the host for 300 so the click's work finishes before the next check.
     */
    private fun View.tap(id: Int) { findViewById<View>(id).performClick(); host.run(300) }
    private fun View.membership() = findViewById<TextView>(R.id.txtMembership).text.toString()
    /**
     * Taps Restore purchases and waits until the toast reads [toast].
     */
    private fun restoreGives(settings: View, toast: String) {
        settings.tap(R.id.llRestorePur)
        host.until(what = "toast $toast") { host.toast() == toast }
    }

    @Test
    fun `membership, outside links, paywall and restore purchases`() {
        host.toDashboard()
        var settings = host.tab(R.id.iSettings)
        assertEquals("Free", settings.membership())
        // The taps happen in the same order as the intents destructured from host.started below.
        listOf(R.id.llShareApp, R.id.llRateUs, R.id.llPrivacyPolicy, R.id.llManageSubs).forEach { settings.tap(it) }
        val pkg = host.app.packageName
        val (share, rate, privacy, subs) = host.started
        assertEquals("https://play.google.com/store/apps/details?id=$pkg",
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("market://details?id=$pkg", rate.dataString)
        assertEquals(host.app.getString(R.string.privacy_policy_url), privacy.dataString)
        assertEquals("https://play.google.com/store/account/subscriptions?package=$pkg", subs.dataString)
        settings.tap(R.id.llPremium)
        val paywall = host.until(CoursePaywall::class.java)
        // The settings entry asks for the basic plan with all plans shown.
        assertEquals(listOf("basic", true), listOf(paywall.intent.getStringExtra("intent_value"), paywall.intent.getBooleanExtra("all_plans", false)))
        paywall.finish()

        // Restore runs in three steps. With no purchase the toast says no plan was found. After a
        // monthly advance purchase the plan is restored, and the tab is opened again so its
        // rebuilt view reads Advance. A second restore then finds the plan already active.
        restoreGives(settings, "No Plans found")
        BillingStandIn.addPurchase("monthly_subscription_advance", BillingClient.ProductType.SUBS)
        restoreGives(settings, "Plan Restored")
        settings = host.tab(R.id.iSettings)
        assertEquals("Advance", settings.membership())
        restoreGives(settings, "Plan is already activated")
    }

    @Test
    fun `a premium plan without advance reads Basic`() {
        // A weekly subscription is premium but not advance, so membership reads Basic.
        BillingStandIn.addPurchase("weekly_subscription", BillingClient.ProductType.SUBS)
        host.toDashboard()
        assertEquals("Basic", host.tab(R.id.iSettings).membership())
    }

    @Test
    fun `logout clears the sign-in and the local history`() {
        host.toDashboard()
        // A chapter row is stored too, so both local tables hold a row before logout.
        host.localHistory("gen_chapter", "Bee chapters", 2000L, chapter = "Hive life")
        val settings = host.tab(R.id.iSettings)
        host.signIn(settings.findViewById(R.id.llLogin))
        assertTrue(host.texts(settings).contains("Ada Lovelace"))
        settings.tap(R.id.imgLogout)
        assertEquals("Logout Successfully", host.toast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        val pref = SharedPref(host.current)
        // Logout resets every stored sign-in value to false or empty.
        assertEquals(listOf(false, false, "", "", "", ""), listOf(pref.isUserSignIn(), pref.isHistorySync(), pref.firebaseUID(),
            pref.userFullName(), pref.userEmail(), pref.userPhotoURL()))
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.llLogin).visibility)
        val db = AppDatabase.getDatabase(host.app)
        assertEquals(0, runBlocking { db.historyDetailDao().getAllHistory().size + db.chapterDetailDao().getAllChapterHistory().size })
        assertTrue(host.texts(host.tab(R.id.iHistory)).contains("No history found"))
    }

    @Test
    fun `delete account needs DELETE, removes the user's documents, then logs out`() {
        host.toDashboard()
        host.localHistory("gen_chapter", "Bee chapters", 2000L, chapter = "Hive life")
        val settings = host.tab(R.id.iSettings)
        host.signIn(settings.findViewById(R.id.llLogin))
        val uid = FirebaseAuth.getInstance().uid!!
        host.firestore().collection("history_detail").add(row("content_frag", "someone else's text", 1L, "another-uid"))
        // Three documents belong to this user: the user_detail one from sign-in, plus the
        // gen_chapter row and its chapter uploaded then. The userCloudId filter leaves out the
        // other uid's history row.
        assertEquals(3, host.docs("user_detail").size + host.docs("history_detail").count { it.getString("userCloudId") == uid }
            + host.docs("chapter_detail").size)

        settings.tap(R.id.llDeleteAcc)
        val confirm = dialog()!!.findViewById<View>(R.id.btnConfirm)
        val input = dialog()!!.findViewById<EditText>(R.id.etConfirmationInput)
        assertFalse(confirm.isEnabled)
        // Confirm is enabled only for exactly "DELETE". Lower case or trailing text disables it,
        // and typing it again enables it once more.
        for ((text, enabled) in listOf("delete" to false, "DELETE" to true, "DELETE!" to false, "DELETE" to true)) {
            input.setText(text)
            assertEquals(text, enabled, confirm.isEnabled)
        }
        confirm.performClick()
        host.run(300)
        assertEquals(emptyList<Any>(), host.docs("user_detail") + host.docs("chapter_detail"))
        // Only the other user's history document survives the deletion.
        assertEquals(listOf("another-uid"), host.docs("history_detail").map { it.getString("userCloudId") })
        assertEquals("Logout Successfully", host.toast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.llLogin).visibility)
    }

    @Test
    fun `feedback asks for sign-in, refuses an empty comment and stores the report`() {
        host.toDashboard()
        val settings = host.tab(R.id.iSettings)
        // Contact us asks for sign-in first, so this tap opens the login dialog and the next tap
        // opens the feedback sheet.
        host.signIn(settings.findViewById(R.id.llContactUs))
        settings.tap(R.id.llContactUs)
        val sheet = dialog()!!
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        // An empty comment is refused and the sheet stays open.
        assertEquals("Please write review", host.toast())
        assertTrue(sheet.isShowing)
        sheet.findViewById<EditText>(R.id.etComment).setText("Chapters stop too early")
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        host.run(200)
        assertEquals("Submitted", host.toast())
        assertFalse(sheet.isShowing)
        val sent = host.docs("feedback").single()
        val version = host.app.packageManager.getPackageInfo(host.app.packageName, 0).versionName
        // The stored report carries the comment, app version, device id, uid and the signed-in
        // email.
        assertEquals(listOf("Chapters stop too early", version, "5f2b8c41d09e7a63", FirebaseAuth.getInstance().uid, "ada@example.com"),
            listOf("feedback_msg", "app_version", "device_id", "uID", "user_email").map { sent.getString(it) })
    }
}
