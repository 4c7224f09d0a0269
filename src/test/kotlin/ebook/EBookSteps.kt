/*
 * Shared user steps for the e-book tests, written as extensions on AppHost, Activity, RecyclerView
 * and Slider. home() launches the app and clicks past onboarding and the launch paywall until the
 * dashboard is current. tile() builds on home() to open a create screen. The list, sheet and
 * slider helpers turn taps into the view calls the tests need. The db helpers read the Room tables
 * inside runBlocking so assertions see stored rows.
 */
package ebook

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.Resources
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.activity.ONBActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.google.android.material.slider.Slider
import kotlinx.coroutines.runBlocking

/** Steps a user of the e-book app takes, shared by the e-book tests. */

/** A new user opens the app and lands on the home screen (past onboarding and the paywall's X); [advance] buys first. */
fun AppHost.home(advance: Boolean = false): DashboardActivity {
    // The purchase is added before launch so the app can see the advance plan from its first
    // start.
    if (advance) BillingStandIn.addPurchase("monthly_subscription_advance", BillingClient.ProductType.SUBS)
    launch()
    // Each pass clicks through whichever of onboarding or the paywall is current. It succeeds once
    // the dashboard is current, giving up after 30000 ms. current may throw between screens, hence
    // runCatching.
    until(30000, "home") {
        when (val a = runCatching { current }.getOrNull()) {
            is ONBActivity -> a.findViewById<View>(R.id.btnOnb).performClick()
            is SubscriptionActivity -> a.findViewById<View>(Resources.id.imgCrossBtn).performClick()
        }
        runCatching { current }.getOrNull() is DashboardActivity
    }
    return current as DashboardActivity
}

/** Taps home tile [pos] (0 full e-book, 1 title, 2 outline, 3 content). */
fun AppHost.tile(pos: Int, advance: Boolean = false): AICreateActivity {
    // Tile positions follow rvHomeHeader; HomeTilesTest lists each tile's label.
    home(advance).let { it.findViewById<RecyclerView>(R.id.rvHomeHeader).clickItem(pos) }
    // The extra run() lets the new screen finish its setup before the caller touches its views.
    return until(AICreateActivity::class.java).also { run() }
}

/** Lays the list out if needed and taps the clickable view of row [pos]. */
fun RecyclerView.clickItem(pos: Int) {
    // A row has no view holder until the list has a size. Measuring at most 2000 by 4000 px and
    // laying out binds the visible rows.
    if (findViewHolderForAdapterPosition(pos) == null) {
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 2000, 4000)
    }
    // Searches depth first from the row root for the first view with a click listener, since a row
    // may listen on an inner view. For example, a root without a listener whose inner text has one
    // gets the text clicked.
    fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
    clickable(findViewHolderForAdapterPosition(pos)!!.itemView)!!.performClick()
}

/** Taps [text] in the bottom sheet on top. */
fun AppHost.pickInSheet(text: String) {
    run()
    // The last DialogFragment in the current activity is taken as the sheet on top.
    val sheet = (current as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    val rv = sheet.dialog!!.findViewById<RecyclerView>(R.id.rvList)
    rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    rv.layout(0, 0, 2000, 4000)
    // The row is chosen by its texts, so a label such as Hindi is found wherever it sits in the
    // list.
    rv.clickItem((0 until rv.adapter!!.itemCount).first { texts(rv.findViewHolderForAdapterPosition(it)!!.itemView).contains(text) })
    // run(400) gives the sheet time to close and the choice time to apply before the caller goes
    // on.
    run(400)
}

/** Drags [slider] to its end, as a finger does. */
fun Slider.dragToEnd() {
    // Down at the centre, then move and up one pixel short of the right edge, 50 ms apart, so the
    // slider reads a drag to its maximum.
    val t = SystemClock.uptimeMillis()
    val y = height / 2f
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2f, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, width - 1f, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width - 1f, y, 0))
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
fun Activity.click(id: Int) = findViewById<View>(id).performClick()
fun Activity.shown(id: Int) = findViewById<View>(id).isShown

/**
 * Each access goes through AppDatabase.getDatabase(app); the DAO reads below run inside
 * runBlocking.
 */
val AppHost.db get() = AppDatabase.getDatabase(app)
fun AppHost.history() = runBlocking { db.historyDetailDao().getAllHistory() }
fun AppHost.chapters() = runBlocking { db.chapterDetailDao().getAllChapterHistory() }
/**
 * free-001 is the daily limit row these tests read; the !! fails the test if it is absent.
 */
fun AppHost.usedToday() = runBlocking { db.dailyLimitDao().getDailyLimitByOrderId("free-001")!!.dailyUsedCount }
