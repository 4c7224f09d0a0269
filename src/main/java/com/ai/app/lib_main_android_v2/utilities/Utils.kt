/*
 * Stateless helpers that the app's screens call for navigation, sharing, package info, a
 * once-a-day check, a typewriter text effect and reading picked content Uris. The copy, share and
 * privacy actions also log the given event name through AnalyticsHelper, unless that name is
 * empty. downloadAndReturnPath is a suspend function that does its network and file work on
 * Dispatchers.IO. The typing effect runs on the main looper.
 */
package com.ai.app.lib_main_android_v2.utilities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.listener.OnTextAnimationOverListener
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

object Utils {

    /**
     * Together these set the typing speed: 3 characters every 10 ms, about 300 per second, so 900
     * characters take about 3 s.
     */
    private const val TYPING_DELAY_MS = 10L
    private const val TYPING_STEP = 3

    /**
     * Finishing comes after the new activity is started, which removes the caller from the back
     * stack.
     */
    fun startActivity(activity: Activity, cls: Class<*>, isFinish: Boolean) {
        activity.startActivity(Intent(activity, cls))
        if (isFinish) {
            activity.finish()
        }
    }

    /**
     * The value travels as the "intent_value" extra, which the started screen reads.
     */
    fun startActivityWithIntent(activity: Activity, cls: Class<*>, intentValue: String) {
        val intent = Intent(activity, cls)
        intent.putExtra("intent_value", intentValue)
        activity.startActivity(intent)
    }

    fun copyText(activity: Activity, text: String, eventName: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
        logEvent(eventName)
    }

    fun shareText(activity: Activity, text: String, eventName: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, "Share via"))
        logEvent(eventName)
    }

    /**
     * The store link goes out as plain text, and the event is logged once, inside shareText.
     */
    fun shareApp(activity: Activity, eventName: String) {
        shareText(
            activity,
            "https://play.google.com/store/apps/details?id=" + activity.packageName,
            eventName
        )
    }

    fun privacyPolicy(activity: Activity, eventName: String) {
        CmnUtils.privacyPolicy(activity, eventName)
        logEvent(eventName)
    }

    fun openPlayStoreSubscriptionPage(activity: Activity) {
        val url =
            "https://play.google.com/store/account/subscriptions?package=" + activity.packageName
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun getAppVersionName(activity: Activity): String {
        return CmnUtils.getAppVersionName(activity)
    }

    /**
     * getLongVersionCode puts versionCodeMajor in the high 32 bits. toInt() keeps only the low 32
     * bits, which is the plain versionCode.
     */
    fun getAppVersionCode(activity: Activity): Int {
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
    }

    fun getPackageName(activity: Activity): String {
        return activity.packageName
    }

    /**
     * True when the stored date is not today; today is then stored, so only the first call of a
     * day returns true.
     */
    fun checkForNewDay(activity: Activity): Boolean {
        val sharedPref = SharedPref(activity)
        val today = CmnUtils.getCurrentDate()
        // A value that was never saved reads as "", which never equals today, so the very first
        // call counts as a new day.
        if (sharedPref.savedDate() == today) {
            return false
        }
        sharedPref.savedDate(today)
        return true
    }

    /**
     * Types the text into the view a few characters at a time on the main thread, keeping the
     * scroll view at the bottom, and tells the listener when the whole text is shown.
     */
    fun chatGPTTypingAnimationWithScroll(
        text: String,
        textView: TextView,
        scrollView: ScrollView,
        listener: OnTextAnimationOverListener
    ) {
        val handler = Handler(Looper.getMainLooper())
        textView.text = ""
        // The Runnable posts itself again after each step, so the progress lives in its own field
        // rather than in a captured local.
        handler.post(object : Runnable {
            private var shown = 0

            override fun run() {
                if (shown < text.length) {
                    // minOf clamps the last step. For 7 characters, shown goes 3, 6, 7, and the
                    // following run calls onComplete. With empty text, the first run calls
                    // onComplete at once.
                    shown = minOf(shown + TYPING_STEP, text.length)
                    textView.text = text.substring(0, shown)
                    // Posted so the scroll runs after the view has laid out the longer text.
                    scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
                    handler.postDelayed(this, TYPING_DELAY_MS)
                } else {
                    listener.onComplete()
                }
            }
        })
    }

    /**
     * Size in MB (two decimals), 0.0 when the provider does not report it.
     */
    fun getFileSizeFromUri(activity: Activity, uri: Uri): Double {
        var size = 0L
        activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.SIZE)
            // Some providers leave SIZE null. The isNull check then keeps 0 instead of reading the
            // null column.
            if (index != -1 && cursor.moveToFirst() && !cursor.isNull(index)) {
                size = cursor.getLong(index)
            }
        }
        // Bytes to MB, rounded to two decimals: 1000000 bytes gives 1000000 * 100 / 1048576 =
        // 95.37, which rounds to 95 and becomes 0.95.
        return Math.round(size * 100.0 / (1024 * 1024)) / 100.0
    }

    fun getFileNameFromUri(activity: Activity, uri: Uri): String? {
        var name: String? = null
        activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index != -1 && cursor.moveToFirst()) {
                name = cursor.getString(index)
            }
        }
        return name
    }

    fun pdfUriToByteArray(activity: Activity, uri: Uri): ByteArray? {
        // Reads the whole file into memory. This is null when the resolver returns no stream, and
        // exceptions from the resolver reach the caller.
        return activity.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    }

    /**
     * Downloads the file at the URL into the cache directory and returns the local path.
     */
    suspend fun downloadAndReturnPath(context: Context, url: String): String {
        return withContext(Dispatchers.IO) {
            // createTempFile gives each call a unique name in cacheDir, so two downloads never
            // overwrite each other. The .jpg suffix is fixed whatever the URL serves.
            val file = File.createTempFile("img_", ".jpg", context.cacheDir)
            // Exceptions from opening or copying the stream are not caught here and reach the
            // caller.
            URL(url).openStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            file.absolutePath
        }
    }

    private fun logEvent(eventName: String) {
        // An empty name means the action is not logged, so callers pass "" to skip analytics.
        if (eventName.isNotEmpty()) {
            AnalyticsHelper.getInstance().logEvent(eventName, null)
        }
    }
}
