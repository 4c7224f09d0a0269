package com.ai.app.lib_cmn_android_v2.ads

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ai.app.lib_cmn_android_v2.Resources as R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Shows the app-open ad cached by AdmobAppOpenAdHelper, then returns RESULT_OK. With no ad, or
 * when it cannot be shown, it returns RESULT_OK at once.
 */
class AppOpenAdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_open_ad)

        // Null when no load has finished with an ad, or the ad has already been taken for showing.
        val appOpenAd = AdmobAppOpenAdHelper.getInstance().appOpenAd
        if (appOpenAd == null) {
            closeAd()
            return
        }
        // Set before show() so that dismissal and a failed show both end in closeAd().
        appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                closeAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                closeAd()
            }
        }
        // An app-open ad is shown once.
        AdmobAppOpenAdHelper.getInstance().appOpenAd = null
        appOpenAd.show(this)
    }

    private fun closeAd() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Not calling super is what blocks back; with no ad, closeAd() has already finished the
     * screen.
     */
    override fun onBackPressed() {
        // The ad screen closes only through the ad.
    }
}
