package com.ai.app.lib_cmn_android_v2.plans

import com.ai.app.lib_cmn_android_v2.PlanData
import com.android.billingclient.api.ProductDetails

object ProPlans {
    var planDetails: MutableList<ProductDetails> = mutableListOf()

    var basicPlan = mutableListOf<PlanData>()
    var advancePlan = mutableListOf<PlanData>()
    var allBasicPlan = mutableListOf<PlanData>()
}
