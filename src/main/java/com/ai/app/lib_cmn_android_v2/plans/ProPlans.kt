/*
 * Builds the plan lists a subscription screen shows by joining the store's ProductDetails in
 * planDetails with the remote-config plan entries. setPlansData only reads planDetails, so that
 * list must be filled before it runs. It then replaces basicPlan, advancePlan and allBasicPlan
 * with new lists rather than editing them. Products whose config entry has an available offer
 * become plans ordered by plan_order and split by whether their productId contains "advance".
 * Basic products without such an entry are added after them in allBasicPlan only.
 */
package com.ai.app.lib_cmn_android_v2.plans

import com.ai.app.lib_cmn_android_v2.PlanData
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.AppWiseData
import com.android.billingclient.api.ProductDetails

object ProPlans {
    /**
     * Every PlanData built below comes from one entry of this list, so a product missing here
     * never reaches any plan list.
     */
    var planDetails: MutableList<ProductDetails> = mutableListOf()

    var basicPlan = mutableListOf<PlanData>()
    var advancePlan = mutableListOf<PlanData>()
    /**
     * After setPlansData this holds the sorted offered basic plans, then the remaining basic
     * products in planDetails order.
     */
    var allBasicPlan = mutableListOf<PlanData>()

    /** Both SubscriptionActivity copies build their plan lists here from the store's products and the remote config. */
    fun setPlansData(remoteConfigData: AppWiseData) {
        // These locals shadow the object's properties of the same name, which is why the object's
        // own lists are written with the ProPlans. prefix below.
        val basicPlan = mutableListOf<PlanData>()
        val advancePlan = mutableListOf<PlanData>()


        // Every product is compared with every config entry, so a plan_id listed twice yields two
        // PlanData for one product. Entries with is_offer_available false are skipped here, and
        // the second loop treats that product as not on offer.
        for (i in 0 until ProPlans.planDetails.size) {
            for (j in 0 until remoteConfigData.plan_details.size) {
                if (ProPlans.planDetails[i].productId == remoteConfigData.plan_details[j].plan_id) {
                    if (remoteConfigData.plan_details[j].is_offer_available) {
                        val planData = PlanData()
                        planData.isPlanSelected = remoteConfigData.plan_details[j].is_default_selected
                        planData.productId = ProPlans.planDetails[i].productId
                        planData.planType = ProPlans.planDetails[i].productType
                        planData.name = ProPlans.planDetails[i].name
                        planData.discount_percent =
                            remoteConfigData.plan_details[j].discount_percent
                        planData.ordering = remoteConfigData.plan_details[j].plan_order
                        planData.isMostPopular = remoteConfigData.plan_details[j].is_most_popular
                        planData.isOfferAvailable = remoteConfigData.plan_details[j].is_offer_available
                        planData.productDetails = ProPlans.planDetails[i]
                        // This is a case-sensitive substring test on the id: "pro_advance_week"
                        // goes to advance, but "Pro_Advance" goes to basic.
                        planData.sectionType = if (planData.productId.contains("advance")) "advance" else "basic"

                        // The keywords are tested in this order on the lowercased store name, and
                        // the first hit wins. For example, "Lifetime yearly" gets Yearly Plan, and
                        // a name with none of the four words gets an empty label.
                        if (planData.name.lowercase().contains("year")) {
                            planData.uiDisplayName = "Yearly Plan"
                        } else if (planData.name.lowercase().contains("week")) {
                            planData.uiDisplayName = "Weekly Plan"
                        } else if (planData.name.lowercase().contains("life")) {
                            planData.uiDisplayName = "Lifetime Plan"
                        } else if (planData.name.lowercase().contains("month")) {
                            planData.uiDisplayName = "Monthly Plan"
                        } else {
                            planData.uiDisplayName = ""
                        }

                        if (planData.sectionType == "advance")
                            advancePlan.add(planData)
                        else
                            basicPlan.add(planData)
                    }
                }
            }
        }


        // At this point ProPlans.basicPlan and allBasicPlan are the same list object as the local
        // basicPlan. The next lines swap basicPlan and advancePlan for sorted copies, while
        // allBasicPlan stays tied to the local list until the final assignment.
        ProPlans.advancePlan = advancePlan
        ProPlans.basicPlan = basicPlan
        ProPlans.allBasicPlan = basicPlan

        // Sorting the list using Kotlin's sortedBy()
        val allBasicPlanTemp = basicPlan.sortedBy { it.ordering }
        val advancePlanTemp = advancePlan.sortedBy { it.ordering }

        // Converting the sorted list back to MutableList if necessary
        ProPlans.basicPlan = allBasicPlanTemp.toMutableList()
        ProPlans.advancePlan = advancePlanTemp.toMutableList()

        // Now basicPlan and advancePlan are sorted in ascending order based on plan.ordering


        for (i in 0 until ProPlans.planDetails.size) {
            // A product counts as present only if the sorted offered basic list has its id.
            // Advance products on offer are not in that list, so they are rebuilt here and then
            // dropped by the section check.
            var isAvailable = false
            for (j in 0 until ProPlans.basicPlan.size) {
                if (ProPlans.basicPlan[j].productId == ProPlans.planDetails[i].productId) {
                    isAvailable = true
                }
            }

            if (!isAvailable) {
                val planData = PlanData()
                planData.isPlanSelected = false
                planData.productId = ProPlans.planDetails[i].productId
                planData.planType = ProPlans.planDetails[i].productType
                planData.name = ProPlans.planDetails[i].name
                planData.isMostPopular = false
                planData.isOfferAvailable = false
                planData.productDetails = ProPlans.planDetails[i]
                planData.sectionType = if (planData.productId.contains("advance")) "advance" else "basic"

                if (planData.name.lowercase().contains("year")) {
                    planData.uiDisplayName = "Yearly Plan"
                } else if (planData.name.lowercase().contains("week")) {
                    planData.uiDisplayName = "Weekly Plan"
                } else if (planData.name.lowercase().contains("life")) {
                    planData.uiDisplayName = "Lifetime Plan"
                } else if (planData.name.lowercase().contains("month")) {
                    planData.uiDisplayName = "Monthly Plan"
                } else {
                    planData.uiDisplayName = ""
                }

                if (planData.sectionType != "advance")
                    // Appending to the local list keeps its first entries as the unsorted offered
                    // plans. The final assignment drops exactly that many entries, so only these
                    // appended products follow the sorted ones. For example, offered A (order 2)
                    // and B (order 1) plus unmatched basic C give a local list of [A, B, C] and an
                    // allBasicPlan of [B, A, C].
                    basicPlan.add(planData)
            }
        }

        // the offered plans in plan_order, then the products not on offer
        ProPlans.allBasicPlan = (ProPlans.basicPlan + basicPlan.drop(ProPlans.basicPlan.size)).toMutableList()

    }
}
