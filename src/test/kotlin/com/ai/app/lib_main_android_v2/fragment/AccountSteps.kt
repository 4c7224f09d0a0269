/*
 * Extension steps on AppHost that the fragment tests chain into scenarios, from the first run to
 * the dashboard, through stored history rows, to a Google sign-in. Most of them act on
 * host.current, so toDashboard must run first: localHistory casts the current activity to
 * AppCompatActivity. rows lays the list out by hand, and tapRow needs that layout before it asks
 * for a view holder. checkHistoryRoutes strings localHistory, tab and tapRow together.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.service.ChapterService
import com.ai.app.lib_cmn_android_v2.database.service.HistoryService
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.activity.ONBActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.shadows.ShadowDialog

/** Steps shared by the history and account tests: the first-run path to the dashboard, tabs, rows, sign-in. */
fun AppHost.toDashboard(): DashboardActivity {
    launch()
    until(ONBActivity::class.java).findViewById<View>(R.id.btnOnb).performClick()
    // On the first run the paywall follows onboarding, and its cross closes it without a purchase.
    until(com.ai.app.course.SubscriptionActivity::class.java).findViewById<View>(R.id.imgCrossBtn).performClick()
    return until(DashboardActivity::class.java)
}

/**
 * Clicks bottom item [item] and lets the fragment switch run. It then returns the root view of the
 * fragment now shown; fragment()!! throws if no fragment is attached.
 */
fun AppHost.tab(item: Int): View {
    run(100)
    current.findViewById<View>(item).performClick()
    run(600)
    return fragment()!!.requireView()
}

/** A history row as the generating screens build it, stored through the app's HistoryService. */
fun AppHost.localHistory(genType: String, result: String, session: Long, chapter: String? = null) {
    val a = current as AppCompatActivity
    HistoryService(a, a.lifecycleScope, object : HistoryService.HistoryCallbacks {
        override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {}
    }).insertIntoHistoryTable(row(genType, result, session, "")) {}
    // A chapter row is stored only when [chapter] is given, under the history row's session. The
    // chapter text fills two fields, and one of them is read back later as chapterName.
    if (chapter != null) ChapterService(a, a.lifecycleScope, object : ChapterService.ChapterCallbacks {
        override fun onChapterFetchSuccess(listChapter: List<ChapterDetails>) {}
    }).insertChapter(ChapterDetails(0, session, "1", chapter, chapter, "", "2026-01-01", "10:00:00", "", ""))
    // Lets the inserts launched on lifecycleScope finish before the caller opens the list.
    run(300)
}

/**
 * uid is empty for device rows and holds the Firebase uid for cloud rows. The feedback test
 * expects this fixed device id as device_id.
 */
fun row(genType: String, result: String, session: Long, uid: String) =
    HistoryDetails(0, "5f2b8c41d09e7a63", session, uid, "", genType, "Bees", result, "", "English", 0, "2026-01-01", "10:00:00", session)

/** Rows of the list on screen, as the user reads them. */
fun AppHost.rows(list: View): List<String> {
    val rv = list.findViewById<RecyclerView>(R.id.rvHistory)
    // A layout 20000 pixels tall binds every row without a window, so each child gives one line
    // such as "Course Title | Ten bee titles".
    rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
    return (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" | ") }
}

fun AppHost.tapRow(list: View, pos: Int) {
    // Called only for its layout: without it no holder is bound and the !! below throws. A [pos]
    // of 0 is the top row, the newest one.
    rows(list)
    list.findViewById<RecyclerView>(R.id.rvHistory).findViewHolderForAdapterPosition(pos)!!
        .itemView.findViewById<View>(R.id.cvHistory).performClick()
    run(100)
}

fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

/** Taps [button] (null: the login dialog is already up), then Google in the login dialog, and answers the sign-in as Google would. */
fun AppHost.signIn(button: View?, email: String? = "ada@example.com") {
    button?.performClick()
    run(100)
    dialog()!!.findViewById<View>(R.id.imgGoogle).performClick()
    // A null [email] answers RESULT_CANCELED with no account, which is the failure path.
    val account = email?.let {
        Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, it).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ada Lovelace")
            .putExtra(GoogleSignIn.EXTRA_PHOTO_URL, "https://photos.example/ada.png")
    }
    answer(GoogleSignIn.ACTION_SIGN_IN, if (email == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, account)
    run(600)
}

fun AppHost.firestore(): FirebaseFirestore = FirebaseFirestore.getInstance(app.getString(R.string.fb_firestore_location))

/**
 * Reading .result directly needs the query task to be complete already.
 */
fun AppHost.docs(collection: String): List<DocumentSnapshot> = firestore().collection(collection).get().result.documents

/** Stores one row per genType (newest first = [routes] order), then taps each: its screen opens with the entry's text. */
fun AppHost.checkHistoryRoutes(routes: List<Pair<String, Class<out Activity>>>, chapterScreen: Class<out Activity>) {
    // Walks the routes backwards so the first route gets the largest session. With six routes the
    // first stores 105 and the last 100, so the list shows them in [routes] order.
    routes.reversed().forEachIndexed { i, (type, screen) ->
        localHistory(type, "text of $type", 100L + i, chapter = "Chapter of $type".takeIf { screen == chapterScreen })
    }
    routes.forEachIndexed { i, (type, screen) ->
        tapRow(tab(R.id.iHistory), i)
        val shown = until(screen)
        val expected = if (screen == chapterScreen) "Chapter of $type" else "text of $type"
        until(what = "$expected on ${screen.simpleName}") { texts(shown).contains(expected) }
        shown.finish()
        run(200)
    }
}
