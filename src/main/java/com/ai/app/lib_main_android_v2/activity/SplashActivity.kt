/*
 * Runs the app's launch sequence as a chain of callbacks. A successful remote config fetch records
 * a user, reads that user back by device id, and branches on the premium flag. Premium users have
 * their latest plan checked, and subscriptions are also checked through the billing client, before
 * the daily usage limit is loaded. Each service is built with this activity as its callback
 * target, so every step starts inside the previous step's callback. Shared preferences carry the
 * premium flag, product id, stored limit and used count between steps, while the splash message
 * cycles on its own.
 */
package com.ai.app.lib_main_android_v2.activity

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope

import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.model.PlanDetail as SplPlanDetail
import com.ai.app.lib_cmn_android_v2.database.model.UserDetail
import com.ai.app.lib_cmn_android_v2.database.service.DailyLimitService
import com.ai.app.lib_cmn_android_v2.database.service.PlanDetailService
import com.ai.app.lib_cmn_android_v2.database.service.UserService
import com.ai.app.lib_cmn_android_v2.listener.RemoteConfigListener
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.PlanResponse
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_cmn_android_v2.subscription.RenewalSubscription
import com.ai.app.lib_cmn_android_v2.subscription.SubscriptionManager
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(), UserService.UserCallbacks,
    DailyLimitService.DailyLimitCallBacks, RemoteConfigListener, PlanDetailService.PlanDetailCallBacks, RenewalSubscription.RenewalSubscriptionCallbacks {

    /**
     * Built in init before the remote config fetch starts, because every later callback calls one
     * of these services.
     */
    private lateinit var planDetailService: PlanDetailService
    private lateinit var dailyLimitService: DailyLimitService
    private lateinit var userService: UserService

    private lateinit var txtSplashMsg: AppCompatTextView

    /**
     * Five messages shown three seconds apart, so the last one appears after twelve seconds and
     * stays.
     */
    private val texts = listOf(
        "Getting ready...",
        "Initializing AI...",
        "Initializing Consent...",
        "Fetching Updates...",
        "Almost there"
    )

    private fun changeTextPeriodically() {
        // Runs on the main dispatcher so the TextView can be written directly, and the loop simply
        // ends after the fifth message.
        CoroutineScope(Dispatchers.Main).launch {
            for (i in 0 until texts.size) {
                txtSplashMsg.text = texts[i]
                delay(3000) // 3000 milliseconds = 3 seconds
            }
        }
    }

    /**
     * The services and the text view must exist before fetchRemoteConfig, since
     * onRemoteConfigSuccess uses userService straight away.
     */
    private fun init() {
        userService = UserService(getActivity(), lifecycleScope, this)
        dailyLimitService = DailyLimitService(getActivity(), lifecycleScope, this)
        planDetailService = PlanDetailService(getActivity(), lifecycleScope, this)
        txtSplashMsg = findViewById(R.id.txtSplashMsg)
        changeTextPeriodically()
        fetchRemoteConfig(this)
    }

    /**
     * Works out today's limit from the stored remote config: a premium user gets the daily_count
     * of the plan matching the saved product id, and anyone else gets free_user_daily_count. It
     * then creates or refreshes the single daily-limit row under the id "free-001".
     */
    override fun getDailyLimit(dailyLimit: DailyLimit?) {
        val applicationResponse = CmnUtils.stringToObject(SharedPref(getActivity()).remoteConfigValues(), PlanResponse::class.java) as PlanResponse
        val forApplication = CmnUtils.getRemoteConfigByApp(getActivity(), applicationResponse)
        var count: Long = 0
        if (getSharedPref().isPremium()) {
            // If several plans share the product id the last one wins, and if none match the count
            // stays 0.
            for (i in 0 until (forApplication.plan_details.size)) {
                if (forApplication.plan_details[i].plan_id == getSharedPref().productID()) {
                    count = forApplication.plan_details[i].daily_count
                }
            }
        } else {
            count = forApplication.free_user_daily_count
        }
        if (dailyLimit == null) {
            // With no row yet, the row starts with usage 0 and the full count remaining.
            dailyLimitService.insertDailyLimit(count, 0, count, false, "free-001")
        } else {
            if (Utils.checkForNewDay(getActivity())) {
                dailyLimitService.updateDailyLimit(count, 0, count, false, "free-001")
                getSharedPref().dailyUsedCount(0)
            }
            // This only runs when the limit differs from the one saved in preferences, for example
            // after a plan change. With a new limit of 20 and 4 used, the row becomes 20, 4, 16,
            // not finished. With a new limit of 5 and 7 used, the remaining value is -2 and the
            // row is marked finished.
            if (getSharedPref().dailyCountLimit() != count) {
                var isFinished = false
                // On a new day the reset above has already set the stored usage to 0.
                if ((count - getSharedPref().dailyUsedCount()) <= 0) {
                    isFinished = true
                }
                dailyLimitService.updateDailyLimit(
                    count,
                    getSharedPref().dailyUsedCount(),
                    (count - getSharedPref().dailyUsedCount()),
                    isFinished, "free-001"
                )
                getSharedPref().dailyCountLimit(count)
            }
        }
        // Both the insert and the update branch end here, so fetchPlans follows every daily-limit
        // load.
        fetchPlans()
    }

    /**
     * A null user stops the chain here, leaving the splash screen on its messages.
     */
    override fun getUserDetail(userDetail: UserDetail?) {
        if (userDetail != null) {
            if (userDetail.isPremium) {
                getSharedPref().isPremium(true)
                planDetailService.getLatestPlan()
            } else {
                getSharedPref().isPremium(false)
                dailyLimitService.getDailyLimitByID("free-001")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        AnalyticsHelper.getInstance().logEvent("event_app_splash_shown", null)
        init()
    }

    /**
     * Saves the product id first, so that getDailyLimit can match it against the plan list.
     */
    override fun onPlanFetchSuccess(planDetail: SplPlanDetail) {
        Log.d("<<<>>>", planDetail.productId)
        getSharedPref().productID(planDetail.productId)
        // A one-time "inapp" product needs no billing check, so it goes straight to the limit
        // lookup.
        if (planDetail.productType == "inapp") {
            dailyLimitService.getDailyLimitByID("free-001")
        } else {
            SubscriptionManager(getActivity(), object : SubscriptionManager.SubscriptionManagerCallbacks {
                override fun activePurchase(purchase: Purchase) {
                    dailyLimitService.getDailyLimitByID("free-001")
                }

                // Without an active purchase the user falls back to free, and the user record is
                // written again. This passes back through onUserInsert and getUserDetail, which
                // then take the non-premium path.
                override fun unActivePurchase() {
                    getSharedPref().isPremium(false)
                    getSharedPref().productID("")
                    userService.insertUserDetails(false, true)
                }
            }).initBillingClient()
        }
    }

    /**
     * Only logs the error and shows a toast, and nothing after this point continues the launch
     * chain.
     */
    override fun onRemoteConfigFailed(exception: String) {
        AnalyticsHelper.getInstance().logEvent("event_app_firebase_fetching_error", mutableMapOf("error" to exception))
        Toast.makeText(getActivity(), "Check Your Connection", Toast.LENGTH_SHORT).show()
    }

    override fun onRemoteConfigSuccess() {
        AnalyticsHelper.getInstance().logEvent("event_app_firebase_fetched", null)
        userService.insertUserDetails(false, false)
    }

    override fun onRenewSuccessFul() {
        dailyLimitService.getDailyLimitByID("free-001")
    }

    /**
     * Mirrors unActivePurchase: the premium flag and product id are cleared, and the user record
     * is rewritten so the free path runs.
     */
    override fun onRenewFailed() {
        getSharedPref().isPremium(false)
        getSharedPref().productID("")
        userService.insertUserDetails(false, true)
    }

    /**
     * Reads back the record that was just written, keyed by this device's id, and the result
     * arrives in getUserDetail.
     */
    override fun onUserInsert() {
        userService.getUserByID(CmnUtils.getDeviceId(getActivity()))
    }
}
