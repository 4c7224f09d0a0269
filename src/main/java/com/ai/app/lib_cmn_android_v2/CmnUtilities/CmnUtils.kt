/*
 * Holds app-wide helpers for an Android app. It shows and dismisses several loader dialogs kept in
 * shared fields, opens the privacy policy page, parses price strings, and reads the device ID,
 * date, time and version. It also picks remote config by app name, inspects Play Billing product
 * details for trial pricing, and loads JSON assets for Gson. Each show method builds a new dialog
 * and stores it, and the matching dismiss method acts only on the stored one, so callers pair each
 * show with its dismiss. The history loader is nullable instead, so it can be built again once
 * cleared.
 */
package com.ai.app.lib_cmn_android_v2.CmnUtilities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import com.ai.app.lib_cmn_android_v2.Resources as R
import com.ai.app.lib_cmn_android_v2.loader.ChapterCustomLoader
import com.ai.app.lib_cmn_android_v2.loader.CustomLoader
import com.ai.app.lib_cmn_android_v2.loader.HistoryCustomLoader
import com.ai.app.lib_cmn_android_v2.loader.OutlineCustomLoader
import com.ai.app.lib_cmn_android_v2.loader.PexelsCustomLoader
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.AppWiseData
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.PlanResponse
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson

import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The object keeps Activity-bound dialogs in static fields, which this annotation silences Lint
 * about.
 */
@SuppressLint("StaticFieldLeak")
object CmnUtils {


    lateinit var chapterCustomLoader: ChapterCustomLoader
    fun showChapterLoader(activity: Activity, chapterNo:String, chapterName:String) {
        // Each call builds a fresh dialog and overwrites the stored reference.
        chapterCustomLoader = ChapterCustomLoader(activity, chapterNo, chapterName)
        chapterCustomLoader.show()
    }
    fun dismissChapterLoader() {
        // Without this check, dismissing before any show would throw
        // UninitializedPropertyAccessException on the lateinit field.
        if (::chapterCustomLoader.isInitialized) {
            chapterCustomLoader.dismiss()
        }
    }

    lateinit var customLoader: CustomLoader
    var historyCustomLoader: HistoryCustomLoader? = null
    lateinit var pexelsCustomLoader: PexelsCustomLoader
    lateinit var outlineCustomLoader: OutlineCustomLoader

    fun showLoader(activity: Activity, textData: String) {
        customLoader = CustomLoader(activity, textData)
        customLoader.show()
    }

    fun showHistoryLoader(activity: Activity) {
        // While a history loader is stored, further show calls do nothing, so only one is built
        // until dismissHistoryLoader clears it.
        if (historyCustomLoader == null) {
            historyCustomLoader = HistoryCustomLoader(activity)
            historyCustomLoader!!.show()
        }
    }
    /**
     * The shown dialog is returned so the caller can work with it directly.
     */
    fun showPexelsLoader(activity: Activity): PexelsCustomLoader {
        pexelsCustomLoader = PexelsCustomLoader(activity)
        pexelsCustomLoader.show()
        return pexelsCustomLoader
    }
    fun showOutlineLoader(activity: Activity) {
        outlineCustomLoader = OutlineCustomLoader(activity)
        outlineCustomLoader.show()
    }
    fun dismissLoader() {
        if (::customLoader.isInitialized) {
            customLoader.dismiss()
        }
    }

    fun dismissHistoryLoader() {
        if (historyCustomLoader != null) {
            historyCustomLoader!!.dismiss()
            // Clearing the field lets the next showHistoryLoader build a new dialog.
            historyCustomLoader = null
        }
    }

    fun dismissPexelsLoader() {
        if (::pexelsCustomLoader.isInitialized) {
            pexelsCustomLoader.dismiss()
        }
    }

    fun dismissOutlineLoader() {
        if (::outlineCustomLoader.isInitialized) {
            outlineCustomLoader.dismiss()
        }
    }

    fun privacyPolicy(activity: Activity, eventName: String) {
        val url = activity.getString(R.string.privacy_policy_url)
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        activity.startActivity(browserIntent)
    }

    /**
     * An empty input returns "", while a non-empty input with no match returns null. Examples:
     * "US$ 9.99" gives "US$" from the letters-and-dollar run, "₹499" gives "₹" via the
     * currency-symbol class, and "499" gives null.
     */
    fun fetchCurrencyFromString(input: String): String? {
        if (input.isEmpty()) {
            return ""
        }

        // Regex to match currency symbols or currency codes
        val currencyPattern = "([A-Za-z$]+)|(\\p{Sc})".toRegex()
        return currencyPattern.find(input)?.value
    }

    fun formatCurrencyToNumber(currency: String): String {
        if (currency.isEmpty()) {
            return "0.0"
        }

        // Remove all characters except numbers and decimal point
        val cleanedString = currency.replace("[^\\d.]".toRegex(), "")

        // Parse the cleaned string to a Double
        val number = cleanedString.toDouble()

        // Format the number to 2 decimal places and return as a string
        return String.format("%.2f", number)
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        // Gives a four-digit year, then two-digit month and day, joined by hyphens.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    fun getCurrentTime(): String {
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return timeFormat.format(Calendar.getInstance().time)
    }

    fun getRemoteConfigByApp(
        activity: Activity,
        remoteConfigData: PlanResponse
    ): AppWiseData {
        // Only an exact match of the resource app name selects the ebook config; every other name
        // gets the course config.
        if (activity.getString(R.string.app_name) == "AI E-Book Generator") {
            return remoteConfigData.app_ai_ebook
        } else
            return remoteConfigData.app_ai_course
    }

    fun getAppVersionName(mActivity: Activity): String {
        return try {
            val packageManager = mActivity.packageManager
            val packageName = mActivity.packageName
            // toString turns a null versionName into the text "null" rather than failing.
            packageManager.getPackageInfo(packageName, 0).versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getFreeTrailProductPrice(productDetails: ProductDetails): String {
        // The second offer is priced only when there are exactly two offers; any other count gives
        // "". The !! throws if the offer list is null.
        return if (productDetails.subscriptionOfferDetails!!.size == 2) {
            handlePricingForPlans(
                offerDetail = productDetails.subscriptionOfferDetails!![1]
            )
        } else {
            ""
        }
    }

    private fun handlePricingForPlans(offerDetail: ProductDetails.SubscriptionOfferDetails): String {
        return if (offerDetail.pricingPhases.pricingPhaseList.size > 0) {
            offerDetail.pricingPhases.pricingPhaseList[0].formattedPrice.toString()
        } else {
            ""
        }
    }

    fun hasFreeTrial(productDetails: ProductDetails): Boolean {
        // In-app products never report a trial. For subscriptions, any pricing phase of the first
        // offer costing zero micros counts as a trial, and the !! throws when there is no offer.
        if (productDetails.productType == BillingClient.ProductType.INAPP) return false
        val pricingPhases =
            productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        pricingPhases!!.forEach { pricingPhase ->
            if (pricingPhase.priceAmountMicros == 0L) {
                return true
            }
        }
        return false
    }

    fun convertStringToStrikethrough(text: String): String {
        // Puts the combining long stroke overlay U+0336 after every character, so "ab" becomes
        // a̶b̶.
        return text.map { "$it\u0336" }.joinToString("")
    }

    fun loadJSONFromAsset(mActivity: Activity, fileName: String): String? {
        var json: String? = null
        try {
            // Callers pass the asset name without its extension.
            val assetFileName = "$fileName.json"
            val inputStream: InputStream = mActivity.assets.open(assetFileName)
            // The whole file is read in one read call, sized by available().
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, charset("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Null signals any IO failure, such as a missing asset.
            return null
        }

        return json
    }

    /**
     * The result is typed Any, so callers cast it to the class they passed.
     */
    fun stringToObject(jsonString: String, className: Class<*>): Any {
        val gson = Gson()
        return gson.fromJson(jsonString, className)
    }

}
