/*
 * Shows a paywall where plan sections scroll sideways and snap into place, shows free-trial
 * wording for the selected plan, and starts a purchase through LaunchFlow. onCreate calls init,
 * which binds views, builds the three database services and reads user detail and remote config
 * from SharedPref. If no product details are cached yet, it resyncs through SyncPlans; otherwise
 * it fills the ProPlans lists and builds the section adapter. setDefaultText and onPlanCLicked
 * write the shared fields pos, sectionName and showAllPlans, and onClick reads them to pick a
 * plan. A successful purchase reaches deliverProduct, which records the plan, sets the daily
 * limit, marks the user premium and redirects.
 */
package com.ai.app.lib_cmn_android_v2.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.PlanData
import com.ai.app.lib_cmn_android_v2.Resources
import com.ai.app.lib_cmn_android_v2.adapter.PlanAdapter
import com.ai.app.lib_cmn_android_v2.adapter.PlanSectionAdapter
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.model.UserDetail
import com.ai.app.lib_cmn_android_v2.database.service.DailyLimitService
import com.ai.app.lib_cmn_android_v2.database.service.PlanDetailService
import com.ai.app.lib_cmn_android_v2.database.service.UserService
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.AppWiseData
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.PlanResponse
import com.ai.app.lib_cmn_android_v2.plans.ProPlans
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_cmn_android_v2.subscription.LaunchFlow
import com.ai.app.lib_cmn_android_v2.subscription.PlanConstants
import com.ai.app.lib_cmn_android_v2.subscription.SyncPlans
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class SubscriptionActivity : AppCompatActivity(), View.OnClickListener,
    LaunchFlow.LaunchFlowCallback, PlanDetailService.PlanDetailCallBacks, PlanAdapter.PlanClickListener,
    DailyLimitService.DailyLimitCallBacks, UserService.UserCallbacks {

    //layout id

    private lateinit var btnPlans: AppCompatButton

    private lateinit var txtFreeTrialText: AppCompatTextView

    /**
     * Index of the selected plan within whichever list is currently displayed. It starts at -1
     * until setDefaultText finds a selected plan or onPlanCLicked sets it, and onClick indexes the
     * ProPlans lists with it.
     */
    private var pos: Int = -1

    /**
     * Holds "basic" or "advance", set by setDefaultText from the snapped section; onClick treats
     * any value other than "basic" as the advance section.
     */
    private var sectionName: String = ""

    private lateinit var sharedPref: SharedPref

    private lateinit var userService: UserService

    private lateinit var userDetail: UserDetail

    private lateinit var dailyLimitService: DailyLimitService

    private lateinit var planDetailService: PlanDetailService

    private lateinit var imgCrossBtn: AppCompatImageView

    private lateinit var txtTermAndCondition: AppCompatTextView

    private lateinit var txtPrivacyPolicy: AppCompatTextView

    private lateinit var rvPlanSection: RecyclerView

    private lateinit var planSectionAdapter: PlanSectionAdapter

    /**
     * Comes from the adapter through onPlanCLicked. When true, the basic section reads
     * ProPlans.allBasicPlan instead of basicPlan; the advance section is unaffected.
     */
    private var showAllPlans: Boolean = false

    /**
     * Assigned to this in onCreate before init runs, because init, the services and the billing
     * flows all receive it.
     */
    lateinit var activity: Activity

    /**
     * This app's entry from the parsed remote config; setPlansData builds the plan lists from it.
     */
    private lateinit var remoteConfigData: AppWiseData

    private lateinit var planResponse: PlanResponse

    private fun init() {
        btnPlans = findViewById(Resources.id.btnPlans)
        imgCrossBtn = findViewById(Resources.id.imgCrossBtn)
        txtFreeTrialText = findViewById(Resources.id.txtFreeTrialText)
        txtTermAndCondition = findViewById(Resources.id.txtTermAndCondition)
        txtPrivacyPolicy = findViewById(Resources.id.txtPrivacyPolicy)



        btnPlans.setOnClickListener(this)
        imgCrossBtn.setOnClickListener(this)
        txtPrivacyPolicy.setOnClickListener(this)
        txtTermAndCondition.setOnClickListener(this)

        // Each service gets the activity's lifecycleScope for its work and this activity as the
        // receiver of its callbacks.
        planDetailService = PlanDetailService(activity, lifecycleScope, this)
        dailyLimitService = DailyLimitService(activity, lifecycleScope, this)
        userService = UserService(activity, lifecycleScope, this)


        // Parses the user detail string stored in SharedPref. deliverProduct later reads its
        // deviceId, so a stored user detail is expected here.
        userDetail = CmnUtils.stringToObject(
            SharedPref(activity).userDetails(),
            UserDetail::class.java
        ) as UserDetail


        sharedPref = SharedPref(activity)

        // Parses the full remote config string, then narrows it to this app's data with
        // getRemoteConfigByApp.
        planResponse = CmnUtils.stringToObject(SharedPref(this).remoteConfigValues(), PlanResponse::class.java) as PlanResponse
        remoteConfigData = CmnUtils.getRemoteConfigByApp(this, planResponse)

        // With no product details fetched, the button shows the sync label and reSyncPlans builds
        // the plan UI later, once the fetch succeeds.
        if (ProPlans.planDetails.isEmpty()) {
            btnPlans.text = PlanConstants.SYNC_PLANS
            reSyncPlans()



        } else {
            // Section index: 0 is basic and 1 is advance. An "intent_value" extra of "advance"
            // opens on the second section.
            var posSwipePlan = 0

            if (intent.getStringExtra("intent_value") == "advance") {
                posSwipePlan = 1
            }

            // The ProPlans lists are built only while basicPlan is empty, so a later visit reuses
            // the lists already filled.
            if (ProPlans.basicPlan.isEmpty()) {
                setPlansData()
            }
            setParentAdapter()
            setDefaultText(posSwipePlan)

        }

    }

    /**
     * Logs the start, fetches product details through SyncPlans and then builds the same UI as
     * init. A failed fetch is only logged, so the button keeps the sync label, and tapping it
     * calls this method again.
     */
    private fun reSyncPlans() {
        AnalyticsHelper.instance
            .logEvent("event_app_fetching_plans_resync_plan_start", null)

        val syncPlansResyncPlans = SyncPlans(activity, object : SyncPlans.SyncPlanCallBack {
            override fun onPlanFetchedFail(s: String) {
                AnalyticsHelper.instance
                    .logEvent(
                        "event_app_fetching_plans_resync_plan_result_failed",
                        mutableMapOf("error" to s)
                    )
            }

            override fun onPlanFetchedSuccessfully(productDetailsList: MutableList<ProductDetails>) {
                // Stores the fetched details first, because setPlansData and every later check of
                // planDetails depend on them.
                ProPlans.planDetails = productDetailsList
                AnalyticsHelper.instance
                    .logEvent(
                        "event_app_fetching_plans_resync_plan_result_success",
                        null
                    )

                // The views are updated inside runOnUiThread, so the callback's thread does not
                // matter.
                activity.runOnUiThread {
                    if (ProPlans.basicPlan.isEmpty()) {
                        setPlansData()
                    }
                    setParentAdapter()
                    // After a resync the page always opens on the basic section, whatever
                    // "intent_value" says.
                    setDefaultText(0)
                }

            }
        })

        syncPlansResyncPlans.initBillingClient()
    }

    /**
     * Picks the list for the section at carousel position posSwipePlan and scans it for the
     * selected plan. A selected plan that has a free trial shows the trial text and ends the scan;
     * any other entry of that section hides the text and sets the button to continue.
     */
    fun setDefaultText(posSwipePlan: Int) {
        val displayedPlanList =
            mutableListOf<PlanData>()

        if (posSwipePlan == 0) {
            sectionName = "basic"
            displayedPlanList.addAll(ProPlans.basicPlan)
        } else {
            sectionName = "advance"
            displayedPlanList.addAll(ProPlans.advancePlan)
        }

        // When showAllPlans is set, the basic section shows the full basic list instead of the
        // shortened one.
        if (showAllPlans && posSwipePlan == 0) {
            displayedPlanList.clear()
            displayedPlanList.addAll(ProPlans.allBasicPlan)
        }

        // Entries whose sectionType differs from sectionName are skipped. pos keeps the index of
        // the last selected entry that was scanned.
        for (it in displayedPlanList.indices) {
            if (displayedPlanList[it].sectionType == sectionName) {
                if (displayedPlanList[it].isPlanSelected) {
                    pos = it
                }

                if (displayedPlanList[it].isPlanSelected && CmnUtils.hasFreeTrial(displayedPlanList[it].productDetails!!)) {
                    txtFreeTrialText.visibility = View.VISIBLE

                    // The checks run in order year, week, six, month. For example, an id
                    // "six_month" matches "six" first and gets the half-year suffix, and an id
                    // matching none gets no suffix.
                    val planType = if (displayedPlanList[it].productId.contains("year")) {
                        PlanConstants.slash_yearly
                    } else if (displayedPlanList[it].productId.contains("week")) {
                        PlanConstants.slash_weekly
                    } else if (displayedPlanList[it].productId.contains("six")) {
                        PlanConstants.slash_half_year
                    } else if (displayedPlanList[it].productId.contains("month")) {
                        PlanConstants.slash_monthly
                    } else {
                        ""
                    }

                    txtFreeTrialText.text =
                        PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(displayedPlanList[it].productDetails!!) +
                                "$planType" + PlanConstants.freeTrialText2

                    btnPlans.text = PlanConstants.three_day_free_trial
                    // The first selected plan with a free trial decides the texts
                    return
                } else {
                    txtFreeTrialText.visibility = View.GONE

                    btnPlans.text = PlanConstants.CONTINUE
                }
            }
        }
    }

    fun setParentAdapter() {
        // This extra is handed to PlanSectionAdapter, which decides how to use it.
        var all_plans = intent.getBooleanExtra("all_plans", false)
        rvPlanSection = findViewById(Resources.id.rvPlanSection)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        rvPlanSection.layoutManager = layoutManager

        // Each string in the plan_sections array becomes one horizontal section. A snapped index
        // of 0 means basic in setDefaultText, and any other index means advance.
        val plan = resources.getStringArray(Resources.array.plan_sections)

        // Initialize adapter with section data
        planSectionAdapter = PlanSectionAdapter(
            plan as Array<String?>,
            this,
            this,
            all_plans
        )

        if (intent.getStringExtra("intent_value") == "advance") {
            // The scroll is posted so that it runs after layout, and it jumps to the last section
            // for an "advance" entry.
            rvPlanSection.post {
                rvPlanSection.scrollToPosition(planSectionAdapter.itemCount - 1)
            }

        }


        rvPlanSection.adapter = planSectionAdapter

        val helper = LinearSnapHelper()


        // attachToRecyclerView throws if the RecyclerView already has an OnFlingListener.
        // setParentAdapter runs again after a resync, so the helper is attached only when none is
        // set.
        if (rvPlanSection.onFlingListener == null) {
            helper.attachToRecyclerView(rvPlanSection)
        }

        rvPlanSection.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Text is refreshed only once scrolling stops. If findSnapView finds no view, the
                // position is null and nothing changes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val centerView = helper.findSnapView(layoutManager)
                    val snappedPosition = centerView?.let { layoutManager.getPosition(it) }
                    snappedPosition?.let {
                        setDefaultText(it)
                        println("Snapped to item at position: $it")
                    }
                }
            }
        })
    }

    /**
     * Delegates to ProPlans, which fills basicPlan, advancePlan and allBasicPlan from this app's
     * remote config.
     */
    fun setPlansData() = ProPlans.setPlansData(remoteConfigData)

    private fun closeSubscriptionPage() {
        finish()
    }

    /**
     * Reads the target activity's class name from a string resource and starts it with NEW_TASK
     * and CLEAR_TOP before finishing. A missing class is rethrown as a RuntimeException, which
     * ends the app.
     */
    private fun closeSubscriptionPageAndRedirectDashBoard() {
        val c: Class<*>
        val intent: Intent
        try {
            c = Class.forName(resources.getString(Resources.string.sub_close_redirection_class))
            intent = Intent(activity, c)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            finish()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
    }

    override fun onUserInsert() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            Resources.id.btnPlans -> {
                // Without product details nothing can be bought, so the tap starts another sync
                // instead.
                if (ProPlans.planDetails.isEmpty()) {
                    Toast.makeText(activity, "Syncing plans", Toast.LENGTH_SHORT).show()
                    reSyncPlans()
                } else if (showAllPlans) {
                    when (sectionName) {
                        "basic" -> {
                            val launchFlow = LaunchFlow(activity, this)
                            launchFlow.initBillingClient(ProPlans.allBasicPlan[pos].productDetails!!)
                        }

                        else -> {
                            val launchFlowAdvance = LaunchFlow(activity, this)
                            launchFlowAdvance.initBillingClient(ProPlans.advancePlan[pos].productDetails!!)
                        }
                    }
                } else {
                    when (sectionName) {
                        "basic" -> {
                            val launchFlow = LaunchFlow(activity, this)
                            launchFlow.initBillingClient(ProPlans.basicPlan[pos].productDetails!!)
                        }

                        else -> {
                            val launchFlowAdvance = LaunchFlow(activity, this)
                            launchFlowAdvance.initBillingClient(ProPlans.advancePlan[pos].productDetails!!)
                        }
                    }
                }
            }

            Resources.id.imgCrossBtn -> {
                // With no "intent_value", the page leaves to the redirection activity; with any
                // value it just finishes back to the caller.
                when (intent.getStringExtra("intent_value")) {
                    null, "" -> closeSubscriptionPageAndRedirectDashBoard()
                    else -> closeSubscriptionPage()
                }
            }

            // Both links log the same event and call CmnUtils.privacyPolicy with an empty second
            // argument.
            Resources.id.txtTermAndCondition -> {
                AnalyticsHelper.instance
                    .logEvent("event_app_paywall_privacy_click", null)
                CmnUtils.privacyPolicy(activity, "")
            }

            Resources.id.txtPrivacyPolicy -> {
                AnalyticsHelper.instance
                    .logEvent("event_app_paywall_privacy_click", null)
                CmnUtils.privacyPolicy(activity, "")
            }
        }
    }

    /**
     * Records the purchase, looks up the plan's daily count in remote config, sets the daily
     * limit, saves the premium state and redirects. insertNewPlan gets the same arguments for
     * in-app and subscription purchases; only productType tells them apart.
     */
    private fun deliverProduct(purchase: Purchase, productType: String) {
        var productId = ""
        val products = purchase.products

        if (products.isNotEmpty()) {
            // Only the first product of the purchase is used; an empty product list leaves
            // productId empty.
            productId = products[0] // SKU of the purchased product
        }
        if (productType == BillingClient.ProductType.INAPP) {

            // orderId is nullable in the billing library, so the string template turns a missing
            // id into the text "null".
            planDetailService.insertNewPlan(
                "${purchase.orderId}",
                purchase.purchaseToken,
                userDetail.deviceId,
                productId,
                productType,
                "free",
                false,
                false
            )
        } else {
            planDetailService.insertNewPlan(
                "${purchase.orderId}",
                purchase.purchaseToken,
                userDetail.deviceId,
                productId,
                productType,
                "free",
                false,
                false
            )

        }

        Log.d("<<<>>>", "purchase product id : $productId")


        // Parses the remote config again from SharedPref rather than reusing the fields set in
        // init.
        val planResponse = CmnUtils.stringToObject(
            SharedPref(activity).remoteConfigValues(),
            PlanResponse::class.java
        ) as PlanResponse

        val remoteConfigData = CmnUtils.getRemoteConfigByApp(activity, planResponse)
        var dailyLimit: Long = 0

        // The last plan_details entry whose plan_id equals productId wins. With no match the limit
        // stays 0. For example, a matching daily_count of 20 gives updateDailyLimit(20, 0, 20,
        // false, "free-001").
        for (i in 0 until remoteConfigData.plan_details.size) {
            if (remoteConfigData.plan_details[i].plan_id == productId) {
                dailyLimit = remoteConfigData.plan_details[i].daily_count
            }
        }

        dailyLimitService.updateDailyLimit(dailyLimit, 0, dailyLimit, false, "free-001")
        userService.insertUserDetails(true, true)

        // The premium flag and product id are saved before the redirect, so the next activity
        // already sees them.
        SharedPref(activity).isPremium(true)
        SharedPref(activity).productID(productId)

        Log.d("<<<>>>", "ioio")
        Toast.makeText(this, "Subscription Successfully Activated", Toast.LENGTH_SHORT).show()
        closeSubscriptionPageAndRedirectDashBoard()
    }

    /**
     * The back button does nothing here; the page is left through the close button or after a
     * purchase.
     */
    override fun onBackPressed() {}
    /**
     * LaunchFlow calls this after a purchase succeeds; it logs the event and hands the purchase to
     * deliverProduct.
     */
    override fun onSuccessfulPurchase(purchase: Purchase, productType: String) {
        AnalyticsHelper.instance
            .logEvent("event_app_billing_purchase_acknowledge_successfully", null)

        deliverProduct(purchase, productType)

    }

    /**
     * A failure only shows a toast, and the page stays open with its current selection.
     */
    override fun onFailedPurchase() {
        Toast.makeText(this, "Subscription Purchasing Failed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Required by UserService.UserCallbacks; this page does not use the result.
     */
    override fun getUserDetail(userDetail: UserDetail?) {

    }

    override fun onPlanFetchSuccess(planDetail: com.ai.app.lib_cmn_android_v2.database.model.PlanDetail) {

    }


    override fun getDailyLimit(dailyLimit: DailyLimit?) {

    }

    /**
     * Stores the tapped position and showAllPlans, rebuilds the list for that section, updates the
     * trial text and then starts billing for the tapped plan right away. sectionName stays as
     * setDefaultText last set it.
     */
    override fun onPlanCLicked(
        position: Int,
        sectionType: String,
        showAllPlans: Boolean
    ) {

        pos = position
        this.showAllPlans = showAllPlans


        val displayedPlanList = mutableListOf<PlanData>()

        // Already filtered list based on section (basic/advance)
        if (showAllPlans) {
            if (sectionType == "basic") {
                displayedPlanList.addAll(ProPlans.allBasicPlan)
            } else {
                displayedPlanList.addAll(ProPlans.advancePlan)
            }
        } else {
            if (sectionType == "basic") {
                displayedPlanList.addAll(ProPlans.basicPlan)
            } else {
                displayedPlanList.addAll(ProPlans.advancePlan)
            }
        }


        if (CmnUtils.hasFreeTrial(displayedPlanList[pos].productDetails!!)) {
            txtFreeTrialText.visibility = View.VISIBLE

            // The checks run in order annual, week, six, month. An id matching none still shows
            // the view but keeps its previous text.
            if (displayedPlanList[pos].productId.contains("annual")) {
                txtFreeTrialText.text =
                    PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(displayedPlanList[pos].productDetails!!) +
                            PlanConstants.slash_yearly + PlanConstants.freeTrialText2
            } else if (displayedPlanList[pos].productId.contains("week")) {
                txtFreeTrialText.text =
                    PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(displayedPlanList[pos].productDetails!!) +
                            PlanConstants.slash_weekly + PlanConstants.freeTrialText2
            } else if (displayedPlanList[pos].productId.contains("six")) {
                txtFreeTrialText.text =
                    PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(displayedPlanList[pos].productDetails!!) +
                            PlanConstants.slash_half_year + PlanConstants.freeTrialText2
            } else if (displayedPlanList[pos].productId.contains("month")) {
                txtFreeTrialText.text =
                    PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(displayedPlanList[pos].productDetails!!) +
                            PlanConstants.slash_monthly + PlanConstants.freeTrialText2
            }

            btnPlans.text = PlanConstants.three_day_free_trial
        } else {
            txtFreeTrialText.visibility = View.GONE

            btnPlans.text = PlanConstants.CONTINUE
        }

        val launchFlow = LaunchFlow(activity, this)
        launchFlow.initBillingClient(displayedPlanList[pos].productDetails!!)
    }


    /**
     * activity must be assigned before init, because init passes it to every service and to
     * SharedPref.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Resources.layout.activity_subscription)

        activity = this
        init()
    }
}
