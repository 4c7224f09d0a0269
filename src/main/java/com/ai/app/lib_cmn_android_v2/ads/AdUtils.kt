/*
 * Loads and shows an AdMob interstitial only when ads are enabled in resources and the user is not
 * premium. Each call loads a fresh ad. The shared timestamp is set only once an ad has loaded, so
 * a failed load does not start the wait.
 */
package com.ai.app.lib_cmn_android_v2.ads

import android.app.Activity
import android.util.Log
import com.ai.app.lib_cmn_android_v2.Resources as R
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Interstitial ads (AdMob) for free users, at most one per inter_interval seconds.
 */
object AdUtils {

    /**
     * Kept for the whole process and starts at 0, so the first call after launch always passes the
     * interval check.
     */
    private var lastShownTime = 0L

    fun showInterstitialAd(activity: Activity) {
        if (!activity.resources.getBoolean(R.bool.enable_ads) || SharedPref(activity).isPremium()) {
            return
        }
        // The resource holds seconds, turned into milliseconds here: 30 becomes 30000.
        val interval = activity.resources.getInteger(R.integer.inter_interval) * 1000L
        if (System.currentTimeMillis() - lastShownTime < interval) {
            return
        }
        InterstitialAd.load(
            activity,
            activity.getString(R.string.inter_ad_unit),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Stamped just before showing, so the next call measures from the moment this
                    // ad appeared.
                    lastShownTime = System.currentTimeMillis()
                    interstitialAd.show(activity)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("<<<>>>", "interstitial ad failed: " + loadAdError.message)
                }
            })
    }
}
