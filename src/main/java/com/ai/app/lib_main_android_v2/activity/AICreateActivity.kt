/*
 * Shows one creation screen in the flCreatePage container, picked by the "intent_value" extra, and
 * copies the user's daily usage limit into shared preferences. onCreate sets the layout and then
 * calls init. init starts the daily-limit lookup and chooses the fragment. The service reports
 * back through getDailyLimit, which saves the returned counts. Pressing back shows an interstitial
 * ad before the normal back handling.
 */
package com.ai.app.lib_main_android_v2.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ai.app.lib_cmn_android_v2.ads.AdUtils
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.service.DailyLimitService
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseContentFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseOutlineFrag
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseTitleFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EBookFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookContentFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookOutlineFrag
import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookTitleFrag

class AICreateActivity : BaseActivity(), DailyLimitService.DailyLimitCallBacks {
    private lateinit var dailyLimitService: DailyLimitService
    private var itemData: String = ""

    private fun init() {
        // This activity is passed in as the callback, so the lookup's result comes back through
        // getDailyLimit.
        dailyLimitService = DailyLimitService(getActivity(), lifecycleScope, this)
        dailyLimitService.getDailyLimitByID("free-001")
        // If the "item_data" extra is missing, itemData keeps its default value.
        if ((intent.getStringExtra("item_data") != null))
            itemData = intent.getStringExtra("item_data").toString()
        // The when has no else branch, so an unknown or missing value shows no fragment.
        intent.getStringExtra("intent_value")?.let {
            when (it) {
                "course_title" -> {
                    replaceFragment(R.id.flCreatePage, CourseTitleFrag())
                }

                "course_outline" -> {
                    replaceFragment(R.id.flCreatePage, CourseOutlineFrag())
                }

                "course_content" -> {
                    replaceFragment(R.id.flCreatePage, CourseContentFrag())
                }

                "ebook_title" -> {
                    replaceFragment(R.id.flCreatePage, EbookTitleFrag())
                }

                "ebook_outline" -> {
                    replaceFragment(R.id.flCreatePage, EbookOutlineFrag())
                }

                "ebook_content" -> {
                    replaceFragment(R.id.flCreatePage, EbookContentFrag())
                }
                "create_course" -> {
                    // Only the two create branches receive itemData.
                    replaceFragment(R.id.flCreatePage, CourseFrag(itemData))
                }
                "create_ebook" -> {
                    replaceFragment(R.id.flCreatePage, EBookFrag(itemData))
                }
            }
        }
    }

    override fun getDailyLimit(dayRateLimits: DailyLimit?) {
        // A null result leaves the stored preference values unchanged.
        dayRateLimits?.let {
            sharedPref.isDailyLimitUsed(it.isDailyLimitUsed)
            sharedPref.dailyCountLimit(it.dailyCountLimit)
            sharedPref.dailyUsedCount(it.dailyUsedCount)
            sharedPref.dailyAvailableCount(it.dailyAvailableCount)
        }
    }

    override fun onBackPressed() {
        // The ad is requested before super.onBackPressed does the normal back handling.
        AdUtils.showInterstitialAd(getActivity())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aicreate)
        // This comes after setContentView because replaceFragment needs the flCreatePage container
        // from the layout.
        init()
    }
}
