package com.ai.app.lib_cmn_android_v2.ads

import android.app.Activity
import android.util.Log
import com.ai.app.lib_cmn_android_v2.Resources as R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Starts the AdMob SDK and loads the app-open ad; AppOpenAdActivity shows the cached ad.
 */
class AdmobAppOpenAdHelper private constructor() {

    /** The loaded ad, until AppOpenAdActivity has shown it. */
    var appOpenAd: AppOpenAd? = null

    /**
     * Fired when the load ends, with or without an ad; nothing here calls it after the ad is
     * shown.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * The listener is called once the load has finished, whether an ad was loaded or not.
     */
    fun loadAd(activity: Activity, listener: OnShowAdCompleteListener) {
        MobileAds.initialize(activity)
        AppOpenAd.load(
            activity,
            activity.getString(R.string.app_open_ad_unit_id),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    listener.onShowAdComplete()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("<<<>>>", "app open ad failed: " + loadAdError.message)
                    // Clears any earlier ad, so AppOpenAdActivity finds null after a failed load
                    // and closes at once.
                    appOpenAd = null
                    listener.onShowAdComplete()
                }
            })
    }

    companion object {
        /**
         * One helper per process, created on first getInstance(); appOpenAd is handed from the
         * loader to AppOpenAdActivity through it.
         */
        private val helper: AdmobAppOpenAdHelper by lazy { AdmobAppOpenAdHelper() }

        @JvmStatic
        fun getInstance(): AdmobAppOpenAdHelper = helper
    }
}
