/*
 * Holds fixed display strings for the plan screens, such as button labels, price suffixes and
 * savings badges, along with mutable free-trial texts.
 */
package com.ai.app.lib_cmn_android_v2.subscription

import java.util.ArrayList

object PlanConstants {
    val three_day_free_trial = "Start 3 Days Free Trial"
    val three_day_free_trial_with_br = "Start 3 Days\nFree Trial"
    val slash_weekly = "/Weekly"
    val slash_yearly = "/Yearly"
    val slash_monthly = "/Monthly"
    val slash_half_year = "/6-Month"
    val CONTINUE = "Continue"
    val SYNC_PLANS = "Sync Plans"
    val SAVE90 = "Save 90%"
    val SAVE85 = "Save 85%"
    val SAVE50 = "Save 50%"
    val SAVE35 = "Save 35%"
    var listFreeTrial: List<String> = ArrayList()
    /**
     * The disclosure is split in two so a price string can be inserted between freeTrialText1 and
     * freeTrialText2; both are vars and can be replaced at runtime.
     */
    var freeTrialText1 = "After 3-days free trial period you'll be charged "
    var freeTrialText2 = " unless you cancel before the trial expired. This Subscription is Auto-Renewable.Secured by PlayStore"
}
