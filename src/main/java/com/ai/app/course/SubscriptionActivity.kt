/*
 * Shows a paywall of subscription plans in two tabs, basic and advance, starts the Play Billing
 * purchase flow for the chosen plan, and records a successful purchase locally. Plan data lives in
 * the shared ProPlans holder. When its product details are empty at start, reSyncPlans fetches
 * them through SyncPlans and only then builds the list and the trial text. Taps on plans arrive
 * from PlanSectionAdapter in onPlanCLicked, which stores pos and showAllPlans. setDefaultText sets
 * sectionName and may update pos, and onClick reads all three to choose the product for the main
 * button. A successful purchase comes back through onSuccessfulPurchase into deliverProduct, which
 * writes plan, daily-limit and user records, marks the user premium in SharedPref and redirects.
 */
package com.ai.app.course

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
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.NoScrollLinearLayoutManager
import com.ai.app.lib_cmn_android_v2.PlanData
import com.ai.app.lib_cmn_android_v2.Resources as R
import com.ai.app.lib_cmn_android_v2.adapter.PlanAdapter
import com.ai.app.lib_cmn_android_v2.adapter.PlanSectionAdapter
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.model.PlanDetail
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
import com.google.android.material.tabs.TabLayout

/**
 * Registers itself as the callback for billing, the three database services and plan taps, so
 * results from all of them arrive as overrides at the end of the class.
 */
class SubscriptionActivity : AppCompatActivity(), View.OnClickListener,
    LaunchFlow.LaunchFlowCallback, PlanDetailService.PlanDetailCallBacks,
    PlanAdapter.PlanClickListener, DailyLimitService.DailyLimitCallBacks, UserService.UserCallbacks {
    /**
     * Guards the success toast so it is shown at most once for this activity instance, even if
     * deliverProduct runs more than once.
     */
    private var isToastShown = false
    lateinit var activity: Activity
    private lateinit var planDetailService: PlanDetailService
    private lateinit var dailyLimitService: DailyLimitService
    /**
     * Parsed from the JSON kept in SharedPref during init; only its deviceId is used, when a
     * purchase is stored.
     */
    private lateinit var userDetail: UserDetail
    private lateinit var userService: UserService
    /**
     * Remote config parsed from SharedPref in init; remoteConfigData is the slice that
     * getRemoteConfigByApp picks for this app, and setPlansData reads it.
     */
    private lateinit var planResponse: PlanResponse
    private lateinit var remoteConfigData:AppWiseData

    //ui variable
    private lateinit var sharedPref: SharedPref
    private lateinit var rvPlanSection: RecyclerView
    private lateinit var btnPlans: AppCompatButton
    private lateinit var planSectionAdapter: PlanSectionAdapter
    private lateinit var tabLayout: TabLayout
    private lateinit var imgCrossBtn: AppCompatImageView
    private lateinit var txtFreeTrialText: AppCompatTextView
    private lateinit var txtTermAndCondition: AppCompatTextView
    private lateinit var txtPrivacyPolicy: AppCompatTextView
    /**
     * Index into whichever plan list is current (basicPlan, allBasicPlan or advancePlan); it stays
     * -1 until setDefaultText finds a selected plan or a plan is tapped, and onClick indexes with
     * it directly.
     */
    private var pos = -1
    /**
     * Set from the adapter's plan-tap callback; when true, the basic section reads allBasicPlan
     * instead of basicPlan.
     */
    private var showAllPlans = false
    /**
     * Either "basic" or "advance", written by setDefaultText; onClick uses it to choose which list
     * pos indexes.
     */
    private var sectionName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        activity = this
        init()
    }

    /**
     * The body is empty and super is not called, so the back button is ignored; the page closes
     * only through the cross button or after a purchase.
     */
    override fun onBackPressed() {

    }

    private fun closeSubscriptionPage(){
        finish()
    }

    /**
     * The target activity class is named by the string resource sub_close_redirection_class and
     * loaded by reflection; a name that does not resolve is rethrown as a RuntimeException and
     * crashes the app. NEW_TASK with CLEAR_TOP starts that screen, and then this page finishes.
     */
    private fun closeSubscriptionPageAndRedirectDashBoard(){
        val intent: Intent
        try {
            val c:Class<*> = Class.forName(resources.getString(R.string.sub_close_redirection_class))
            intent = Intent(activity, c)
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
        finish()
    }
    /**
     * The order of steps matters: views are looked up before listeners are attached, services are
     * built before any purchase can reach deliverProduct, and remoteConfigData must be set before
     * setPlansData can run.
     */
    private fun init() {
        //hooks
        tabLayout = findViewById(R.id.tabLayout)
        btnPlans = findViewById(R.id.btnPlans)
        imgCrossBtn = findViewById(R.id.imgCrossBtn)
        txtFreeTrialText = findViewById(R.id.txtFreeTrialText)
        txtTermAndCondition = findViewById(R.id.txtTermAndCondition)
        txtPrivacyPolicy = findViewById(R.id.txtPrivacyPolicy)
        //setting on click listener
        btnPlans.setOnClickListener(this)
        imgCrossBtn.setOnClickListener(this)
        txtPrivacyPolicy.setOnClickListener(this)
        txtTermAndCondition.setOnClickListener(this)
        //initialising service classes
        planDetailService = PlanDetailService(activity, lifecycleScope, this)
        // initialising daily limit service
        dailyLimitService = DailyLimitService(activity, lifecycleScope, this)
        // initialize user service class.
        userService = UserService(activity, lifecycleScope, this)
        //getting user details from shared pref
        userDetail = CmnUtils.stringToObject(
            SharedPref(activity).userDetails(),
            UserDetail::class.java
        ) as UserDetail
        sharedPref = SharedPref(activity)
        planResponse = CmnUtils.stringToObject(SharedPref(this).remoteConfigValues(),PlanResponse::class.java) as PlanResponse
        remoteConfigData = CmnUtils.getRemoteConfigByApp(this, planResponse)

        // With no billing product details loaded, the button shows the sync label and plans are
        // fetched again; the tab listener below is registered only in the other branch.
        if (ProPlans.planDetails.isEmpty()) {
            btnPlans.text = PlanConstants.SYNC_PLANS
            reSyncPlans()
        } else {
            var section = 0
            // The extra "intent_value" chooses the starting section: "advance" gives section 1,
            // while null or any other value leaves 0.
            val intentValue = intent.getStringExtra("intent_value")
            if (intentValue == "advance") {
                section = if (intentValue == "advance") 1 else 0
            }
            // Builds the plan lists from remote config only when basicPlan is empty, so lists
            // already filled by an earlier screen are reused.
            if (ProPlans.basicPlan.isEmpty()) {
                setPlansData();
            }
            //set adapter
            setParentAdapter()

            //set default text for getting free trial info
            setDefaultText(section)

            //changing the section according to the selected tab
            //passing the section as 0 for basic and 1 for advance
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Tab positions 0 and 1 map directly to the basic and advance sections; a null tab
                // or any other position does nothing.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        0 -> {
                            setOnTabChange(0)
                        }

                        1 -> {
                            setOnTabChange(1)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * Logs a start event and asks SyncPlans to fetch product details. On success they are stored
     * in ProPlans.planDetails, then the lists, the adapter and the section-0 text are built. On
     * failure only an event with the error is logged, the button keeps the sync label, and a later
     * tap on it retries.
     */
    private fun reSyncPlans(){
        var analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.logEvent("event_app_fetching_plans_resync_plan_start", null)
        val planCallBack = object :SyncPlans.SyncPlanCallBack{
            override fun onPlanFetchedSuccessfully(productDetailsList: MutableList<ProductDetails>) {
                ProPlans.planDetails = productDetailsList
                var analyticsHelper = AnalyticsHelper.getInstance()
                analyticsHelper.logEvent("event_app_fetching_plans_resync_plan_result_success", null)
                // Views may only be changed on the UI thread, so the rebuild is posted there.
                activity.runOnUiThread(Runnable {
                    if (ProPlans.basicPlan.isEmpty()) {
                        setPlansData();
                    }
                    setParentAdapter()
                    setDefaultText(0)
                })
            }

            override fun onPlanFetchedFail(error: String) {
                var analyticsHelper = AnalyticsHelper.getInstance()
                analyticsHelper.logEvent("event_app_fetching_plans_resync_plan_result_failed",
                    mutableMapOf("error" to error)
                )

            }

        }
        SyncPlans(activity,planCallBack).initBillingClient()
    }

    /**
     * Picks the list for the section, using allBasicPlan for basic when showAllPlans is set, then
     * scans the items whose sectionType equals sectionName. Each selected item updates pos, and
     * the first selected item with a free trial shows the trial text and stops the scan. For
     * example, with [A unselected, B selected with a trial and an id containing "year"], A hides
     * the text and sets CONTINUE, then B sets pos to 1, shows the yearly trial text and breaks. If
     * no item matches sectionName, the text and button keep their earlier state.
     */
    internal fun setDefaultText(sectionType: Int) {
        Log.d("<<<>>>","hi")
        var filteredList: List<PlanData> = ArrayList<PlanData>()
        if (sectionType == 0) {
            sectionName = "basic"
            filteredList = ProPlans.basicPlan
        } else {
            sectionName = "advance"
            filteredList = ProPlans.advancePlan
        }
        if (showAllPlans && sectionType == 0) {
            filteredList = ProPlans.allBasicPlan
        }

        for (i in filteredList.indices) {
            if (filteredList[i].sectionType == sectionName) {
                if (filteredList[i].isPlanSelected == true) {
                    pos = i
                }
                if (filteredList[i].isPlanSelected == true && CmnUtils.hasFreeTrial(filteredList[i].productDetails!!)) {
                    txtFreeTrialText.visibility = View.VISIBLE

                    // The checks run in this order, so "year" wins over the others, and an id
                    // holding both "six" and "month" gets the half-year suffix because "six" is
                    // tested first; an id matching none of them gets no suffix.
                    val dayOrMonth = if (filteredList[i].productId.contains("year")) {
                        PlanConstants.slash_yearly
                    } else if (filteredList[i].productId.contains("week")) {
                        PlanConstants.slash_weekly
                    } else if(filteredList[i].productId.contains("six")) {
                        PlanConstants.slash_half_year
                    }
                    else if(filteredList[i].productId.contains("month")){
                        PlanConstants.slash_monthly
                    }else{
                        ""
                    }

                    txtFreeTrialText.text =
                        PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(filteredList[i].productDetails!!) + dayOrMonth + PlanConstants.freeTrialText2
                    btnPlans.text = PlanConstants.three_day_free_trial
                    break
                } else {
                    txtFreeTrialText.visibility = View.GONE
                    btnPlans.text = PlanConstants.CONTINUE
                }
            }
        }
    }

    /**
     * Here pos is the parameter (the tab index) and hides the field of the same name. The adapter
     * is rebuilt on every tab change with the "all_plans" extra, and scrolling to that section is
     * posted so it runs after the new adapter is laid out.
     */
    private fun setOnTabChange(pos: Int) {

        var intentValue = intent.getBooleanExtra("all_plans", false)

        rvPlanSection = findViewById(R.id.rvPlanSection)
        rvPlanSection.layoutManager = NoScrollLinearLayoutManager(this)
        //array of names for section
        var sectionList = resources.getStringArray(R.array.plan_sections)
        //setting the adapter
        planSectionAdapter = PlanSectionAdapter(sectionList, this, this,intentValue)
        rvPlanSection.post { rvPlanSection.scrollToPosition(pos) }
        rvPlanSection.adapter = planSectionAdapter
        setDefaultText(pos)
    }


    /**
     * Uses the first product id on the purchase, or "" when there is none. Both branches make the
     * same insertNewPlan call. The daily count is then read from remote config, and the daily
     * limit, user record and premium flags are written before the page closes.
     */
    private fun deliverProduct(purchase: Purchase, productType: String) {
        val skuList = purchase.products
        val sku = if (skuList.isNotEmpty()) skuList[0] else ""

        if (productType == BillingClient.ProductType.INAPP) {
            planDetailService.insertNewPlan(
                purchase.orderId.toString(),
                purchase.purchaseToken,
                userDetail.deviceId,
                sku,
                productType,
                "free",
                false,
                false,
            )
        } else {
            // its  a subscription type product

            // updating  plan details into db.


            planDetailService.insertNewPlan(purchase.orderId.toString(),purchase.purchaseToken,userDetail.deviceId,sku,productType,"free",false,false)
        }
        Log.d("<<<>>>","purchase product id : ${sku}")
        // add daily counts to db
        var response = CmnUtils.stringToObject(
            SharedPref(activity).remoteConfigValues(),
            PlanResponse::class.java
        ) as PlanResponse
        var remoteConfigByApp = CmnUtils.getRemoteConfigByApp(activity, response)
        var defCount = 0L
        // Scans every entry, so if several entries match the last one wins. For example, an entry
        // with plan_id "x" and daily_count 10 and a sku of "x" give defCount 10; a sku missing
        // from remote config leaves 0.
        for (i in 0..remoteConfigByApp.plan_details.size - 1) {
            if (remoteConfigByApp.plan_details.get(i).plan_id.equals(sku)) {
                defCount = remoteConfigByApp.plan_details.get(i).daily_count
            }
        }

        // The same defCount goes in the first and third positions with 0 between them.
        dailyLimitService.updateDailyLimit(defCount,0,defCount,false, "free-001")
     
        //insert user details db.
         userService.insertUserDetails(true, true)

        SharedPref(activity).isPremium(true)
        SharedPref(activity).productID(sku)
        if(!isToastShown){
            isToastShown = true
            Toast.makeText(this, "Subscription Successfully Activated", Toast.LENGTH_SHORT).show()
        }

        // After a purchase the page always goes to the redirection screen, whatever "intent_value"
        // held, unlike the cross button.
        closeSubscriptionPageAndRedirectDashBoard()
    }

    /**
     * Builds the section list from the plan_sections string array and the "all_plans" extra. For
     * "advance" the tab selection and scroll are posted, so they run after init has registered the
     * tab listener, and selecting tab 1 then calls setOnTabChange(1). On the resync path no
     * listener exists, so only the tab highlight and the scroll change.
     */
    internal fun setParentAdapter() {
        var intentValue = intent.getBooleanExtra("all_plans", false)

        rvPlanSection = findViewById(R.id.rvPlanSection)
        rvPlanSection.layoutManager =
            NoScrollLinearLayoutManager(this)

        var sectionList = resources.getStringArray(R.array.plan_sections)

        planSectionAdapter = PlanSectionAdapter(sectionList, this, this,intentValue)
        if (intent.getStringExtra("intent_value") == "advance") {
            // select the advance tab and scroll to its section
            rvPlanSection.post {
                tabLayout.getTabAt(1)?.select()
                // The last adapter item is taken to be the advance section, so the list scrolls to
                // its end.
                rvPlanSection.scrollToPosition(planSectionAdapter.itemCount - 1)
            }
        }
        rvPlanSection.adapter = planSectionAdapter
    }

    /**
     * Delegates to ProPlans with this app's remote config; init and reSyncPlans call it only while
     * basicPlan is empty.
     */
    fun setPlansData() = ProPlans.setPlansData(remoteConfigData)

    override fun onClick(v: View) {
        when (v.id) {
            // With no product details yet, a tap starts another sync instead of a purchase.
            // Otherwise the list is chosen from showAllPlans and sectionName, and pos indexes into
            // it; the advance section reads advancePlan in both branches.
            R.id.btnPlans -> {

                if(ProPlans.planDetails.isEmpty()){
                    Toast.makeText(activity,"Syncing plans",Toast.LENGTH_SHORT).show()
                    reSyncPlans()
                }else if (showAllPlans) {

                    if (sectionName == "basic") {
                        // all plans to billing is triggered
                        LaunchFlow(
                            activity, this
                        ).initBillingClient(ProPlans.allBasicPlan[pos].productDetails!!)
                    } else {
                        LaunchFlow(
                            activity, this
                        ).initBillingClient(ProPlans.advancePlan[pos].productDetails!!)
                    }
                } else {
                    // basic plans to billing is triggered
                    if (sectionName == "basic") {
                        LaunchFlow(
                            activity, this
                        ).initBillingClient(ProPlans.basicPlan[pos].productDetails!!)
                    } else {
                        LaunchFlow(
                            activity, this
                        ).initBillingClient(ProPlans.advancePlan[pos].productDetails!!)
                    }
                }

            }
            // Opened without an "intent_value" extra (null or empty), the page redirects to the
            // configured screen; opened with one, it only finishes and returns to the caller.
            R.id.imgCrossBtn -> {

                var value = intent.getStringExtra("intent_value")
                if (value==null || value.isEmpty()){
                    closeSubscriptionPageAndRedirectDashBoard()
                }else{
                    closeSubscriptionPage()
                }
            }
            // Both legal links log the same event and open the same page through privacyPolicy
            // with an empty argument.
            R.id.txtTermAndCondition -> {
                AnalyticsHelper.getInstance().logEvent("event_app_paywall_privacy_click",null)
                CmnUtils.privacyPolicy(activity,"")
            }

            R.id.txtPrivacyPolicy -> {
                AnalyticsHelper.getInstance().logEvent("event_app_paywall_privacy_click",null)
                CmnUtils.privacyPolicy(activity,"")
            }
        }
    }

    /**
     * Stores the tapped index and flag, chooses the list the same way onClick does, updates the
     * trial text and button, and then starts billing for the tapped plan at once. sectionName is
     * not changed here, so a later button tap still uses the section last set by setDefaultText.
     * The yearly case is matched on "annual" here, while setDefaultText matches "year".
     */
    override fun onPlanCLicked(position: Int, sectionType: String, showAllPlans: Boolean) {
        pos = position
        this.showAllPlans = showAllPlans

        var filteredList: List<PlanData> = ArrayList<PlanData>()
        if (showAllPlans) {
            if (sectionType == "basic") {
                filteredList = ProPlans.allBasicPlan
            } else {
                filteredList = ProPlans.advancePlan
            }
        } else {
            if (sectionType == "basic") {
                filteredList = ProPlans.basicPlan
            } else {
                filteredList = ProPlans.advancePlan
            }
        }

        if (CmnUtils.hasFreeTrial(filteredList[pos].productDetails!!)) {
            txtFreeTrialText.visibility = View.VISIBLE
            if (filteredList[pos].productId.contains("annual")) {
                txtFreeTrialText.text =
                    PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(
                        filteredList[pos].productDetails!!
                    ) + PlanConstants.slash_yearly + PlanConstants.freeTrialText2
            }
            else if (filteredList[pos].productId.contains("week")) {
                txtFreeTrialText.text =
                    PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(
                        filteredList[pos].productDetails!!
                    ) + PlanConstants.slash_weekly + PlanConstants.freeTrialText2
            }else if (filteredList[pos].productId.contains("six")) {
                txtFreeTrialText.text =
                    PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(
                        filteredList[pos].productDetails!!
                    ) + PlanConstants.slash_half_year + PlanConstants.freeTrialText2
            }
            else if (filteredList[pos].productId.contains("month")) {
                txtFreeTrialText.text =
                    PlanConstants.freeTrialText1 + CmnUtils.getFreeTrailProductPrice(
                        filteredList[pos].productDetails!!
                    ) + PlanConstants.slash_monthly + PlanConstants.freeTrialText2
            }
            btnPlans.text = PlanConstants.three_day_free_trial
        } else {
            txtFreeTrialText.visibility = View.GONE
            btnPlans.text = PlanConstants.CONTINUE
        }
        // send event trigger to billing
        LaunchFlow(
            activity, this
        ).initBillingClient(filteredList[pos].productDetails!!)
    }


    /**
     * Logs the acknowledge event before the purchase is stored and the page is closed.
     */
    override fun onSuccessfulPurchase(purchase: Purchase, productType: String) {
      AnalyticsHelper.getInstance().logEvent("event_app_billing_purchase_acknowledge_successfully",null)
        deliverProduct(purchase, productType)
    }

    /**
     * A failed purchase only shows a toast; the page stays open so another plan can be chosen.
     */
    override fun onFailedPurchase() {
        Toast.makeText(this,"Subscription Purchasing Failed",Toast.LENGTH_SHORT).show()
    }



    //callbacks of new plans details received after insertion into the db.
    override fun onPlanFetchSuccess(planDetail: PlanDetail) {
    }

    /**
     * These overrides are required by the service callback interfaces; their results are not used
     * here, so deliverProduct does not wait for any database write to finish before closing the
     * page.
     */
    override fun getDailyLimit(dailyLimit: DailyLimit?) {
    }

    override fun getUserDetail(userDetail: UserDetail?) {
    }


    override fun onUserInsert() {
    }
}
