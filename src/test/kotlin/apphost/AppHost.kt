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

    companion object {
        /** Static state outlives a test in Robolectric's sandbox: the stand-ins and the app's singletons start clean. */
        fun resetStandIns() {
            BillingStandIn.reset()
            FirebaseRemoteConfig.resetForTest()
            FirebaseFirestore.clearAllForTest()
            FirebaseAnalytics.clearLoggedEventsForTest()
            FirebaseAuth.getInstance().signOut()
            val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            (field.get(null) as AppDatabase?)?.close()
            field.set(null, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
