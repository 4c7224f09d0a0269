package apphost

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.Resources as R
import androidx.room.MultiInstanceInvalidationService
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.android.billingclient.api.BillingStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * Test host: plays Android's part for the app under Robolectric. It starts the activities the app asks for
 * (as the activity manager would), hands activity results back, and runs the main looper while the app's
 * background work (Room, OkHttp, coroutines) completes.
 */
class AppHost {
    val app get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val callers = mutableMapOf<Activity, Activity>()

    init {
        BackendServer.start()
        resetStandIns()
        // as on a device, Retrofit hands its callbacks to the main thread: it picks that by java.vm.name when it loads
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        // a device has an ANDROID_ID (the app keys its user row by it)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b8c41d09e7a63")
        // the system binds Room's invalidation service (AppDatabase enables multi-instance invalidation)
        val intent = Intent(app, MultiInstanceInvalidationService::class.java)
        val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    }

    /** Launches the app as the launcher does: the package's launch intent. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun start(intent: Intent, caller: Activity? = null): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        if (caller != null) callers[controller.get()] = caller
        return controller.get()
    }

    fun <T : Activity> start(cls: Class<T>, configure: Intent.() -> Unit = {}): T =
        cls.cast(start(Intent(app, cls).apply(configure)))

    /** Recreates [activity] as a rotation does and returns the new instance. */
    fun recreate(activity: Activity): Activity {
        val fresh = controllers.first { it.get() === activity }.recreate().get()
        callers.remove(activity)?.let { callers[fresh] = it }
        return fresh
    }

    /** The activity on top: the last one started that has not finished. */
    val current: Activity get() = controllers.map { it.get() }.last { !it.isFinishing && !it.isDestroyed }

    /**
     * Runs the main looper for [ms] of clock time in small steps, starting each activity the app asks for
     * and returning results to the callers of activities that finish.
     */
    fun run(ms: Long = 200) {
        var left = ms
        do {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
            followStarts()
            returnResults()
            followStarts()  // a caller that got a result may start its next screen and finish at once
            left -= 20
        } while (left > 0)
    }

    /** Runs until [done] holds, or fails after [timeoutMs] of real time. */
    fun until(timeoutMs: Long = 20000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; on ${current.javaClass.simpleName}")
            run(20)
        }
    }

    /** Runs until an activity of [cls] is on top and returns it. */
    fun <T : Activity> until(cls: Class<T>, timeoutMs: Long = 20000): T {
        until(timeoutMs, cls.simpleName) { controllers.any { cls.isInstance(it.get()) && !it.get().isFinishing } }
        return cls.cast(current)
    }

    private fun followStarts() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            if (intent.component == null) { started += intent; continue }  // chooser, browser, market, …: not an activity of the app
            val caller = controllers.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }
            start(intent, caller)
        }
    }

    /** Intents the app started for other apps (share chooser, browser, store). */
    val started = mutableListOf<Intent>()

    /** Answers, as the other app would, the last intent with [action] started for a result (Google sign-in has no component). */
    fun answer(action: String, resultCode: Int, data: Intent?) {
        run(40)
        shadowOf(current).receiveResult(started.last { it.action == action }, resultCode, data)
        run(40)
    }

    /** The device's media provider (MediaStore: Downloads, Images, Files). */
    val mediaStore = MediaStoreProvider.install()

    private fun returnResults() {
        for (c in controllers.toList()) {
            val a = c.get()
            val caller = callers[a] ?: continue
            if (a.isFinishing) {
                callers.remove(a)
                val shadow = shadowOf(a)
                val forResult = shadowOf(caller).nextStartedActivityForResult
                if (forResult != null) shadowOf(caller).receiveResult(forResult.intent, shadow.resultCode, shadow.resultIntent)
            }
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** A new user's way home: launch, onboarding's button, the paywall closed with its X, the dashboard. */
    fun home(): Activity {
        launch()
        until(com.ai.app.lib_main_android_v2.activity.ONBActivity::class.java, 40000)
            .findViewById<View>(com.ai.app.lib_main_android_v2.R.id.btnOnb).performClick()
        run(40)  // onboarding has finished: let the next screen start before looking at it
        if (app.resources.getBoolean(com.ai.app.lib_main_android_v2.R.bool.enable_premium)) {
            until(5000, "paywall") { current.findViewById<View>(com.ai.app.lib_main_android_v2.R.id.imgCrossBtn)?.isShown == true }
            current.findViewById<View>(com.ai.app.lib_main_android_v2.R.id.imgCrossBtn).performClick()
        }
        return until(com.ai.app.lib_main_android_v2.activity.DashboardActivity::class.java).also { run() }
    }

    /** Taps the view showing [text] (or its nearest clickable ancestor, e.g. a list row) on [activity]. */
    fun click(text: String, activity: Activity = current) = click(text, activity.window.decorView)

    fun click(text: String, root: View) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: throw AssertionError("no view shows \"$text\": ${texts(root)}")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        run()
    }

    /** Visible texts of a screen, in layout order. */
    fun texts(activity: Activity = current): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun fragment(activity: Activity = current): Fragment? =
        (activity as AppCompatActivity).supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /** Rows of a query on the app's Room database, each column as a string. */
    fun query(sql: String): List<List<String?>> =
        AppDatabase.getDatabase(app).openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }

    /** The plan rows a paywall shows in one section (0 basic, 1 advance). */
    fun planRows(paywall: Activity, section: Int): List<View> {
        val sections = paywall.findViewById<RecyclerView>(R.id.rvPlanSection)
        val plans = sections.findViewHolderForAdapterPosition(section)!!.itemView.findViewById<RecyclerView>(R.id.rvPlan)
        return (0 until plans.childCount).map { plans.getChildAt(it) }
    }

    fun planTexts(paywall: Activity, section: Int) = planRows(paywall, section).flatMap { texts(it) }

    fun planNames(paywall: Activity, section: Int) =
        planRows(paywall, section).map { it.findViewById<TextView>(R.id.txtPlanName).text.toString() }

    companion object {
        /** Static state outlives a test in Robolectric's sandbox: the stand-ins and the app's singletons start clean. */
        fun resetStandIns() {
            BillingStandIn.reset()
            com.ai.app.lib_cmn_android_v2.plans.ProPlans.apply {
                planDetails = mutableListOf(); basicPlan = mutableListOf(); advancePlan = mutableListOf(); allBasicPlan = mutableListOf()
            }
            FirebaseRemoteConfig.resetForTest()
            FirebaseFirestore.clearAllForTest()
            FirebaseAnalytics.clearLoggedEventsForTest()
            FirebaseAuth.getInstance().signOut()
            // as on a device, unbinding (Room's close) does not call onServiceDisconnected
            shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
            val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            (field.get(null) as AppDatabase?)?.close()
            field.set(null, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
