/*
 * Binds a list of PlanData to plan cards in a RecyclerView, showing the name, discount badge,
 * popular or current-plan banner, price with a billing-period suffix, and a struck-through higher
 * price. The price string comes from productDetails: the one-time offer for "inapp" plans,
 * otherwise the free-trial price from CmnUtils or the first pricing phase of the first
 * subscription offer. Highlighting is driven by selectedPosition, which the first bound item
 * flagged isPlanSelected claims once. A tap moves it, redraws every row, then reports the position
 * to the listener.
 */
package com.ai.app.lib_cmn_android_v2.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.PlanData
import com.ai.app.lib_cmn_android_v2.Resources as R
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref

class PlanAdapter(
    private val activity: Activity,
    private val planData: List<PlanData>,
    private val sectionType: String,
    private val planClickListener: PlanClickListener,
    private val showAllPlans: Boolean
) :
    RecyclerView.Adapter<PlanAdapter.ViewHolder>() {

    /**
     * Index of the highlighted card, where -1 means none until a default or a tap sets it.
     */
    private var selectedPosition: Int = -1
    /**
     * Cleared after the first default selection so later rebinds of an isPlanSelected row cannot
     * take the highlight back from a tapped card.
     */
    private var isDefaultSelected = true

    /**
     * Receives the tapped position together with this adapter's sectionType and showAllPlans,
     * passed through unchanged.
     */
    interface PlanClickListener {
        fun onPlanCLicked(pos: Int, sectionType: String, showAllPlans: Boolean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val llPlan: LinearLayoutCompat = itemView.findViewById(R.id.llPlan)
        val txtPlanName: AppCompatTextView = itemView.findViewById(R.id.txtPlanName)
        val txtDiscountPercent: AppCompatTextView = itemView.findViewById(R.id.txtDiscountPercent)
        val txtPlanPrice: AppCompatTextView = itemView.findViewById(R.id.txtPlanPrice)
        val rlCurrentPlan: RelativeLayout = itemView.findViewById(R.id.rlCurrentPlan)
        val rlPopular: RelativeLayout = itemView.findViewById(R.id.rlPopular)
        val txtCrossText: AppCompatTextView = itemView.findViewById(R.id.txtCrossText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_plans, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return planData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        holder.txtPlanName.text = planData[position].uiDisplayName
        // A zero discount hides both the badge and the struck-through price.
        if (planData[position].discount_percent == 0) {
            holder.txtDiscountPercent.visibility = View.GONE
            holder.txtCrossText.visibility = View.GONE
        } else {
            holder.txtDiscountPercent.text =
                "Save " + planData[position].discount_percent + "%"
        }

        if (planData[position].isMostPopular) {
            holder.rlPopular.visibility = View.VISIBLE
        } else {
            holder.rlPopular.visibility = View.GONE
        }

        // The plan matching the stored product ID shows the current-plan banner. Because this
        // check runs after the popular check, it also hides the popular banner.
        if (SharedPref(activity).productID() == planData[position].productId) {
            holder.rlCurrentPlan.visibility = View.VISIBLE
            holder.rlPopular.visibility = View.GONE
        }

        // The first matching substring wins, so a productId containing both "annual" and "month"
        // gets "/Yearly".
        val planTime = if (planData[position].productId.contains("annual")) {
            "/Yearly"
        } else if (planData[position].productId.contains("week")) {
            "/Weekly"
        } else if (planData[position].productId.contains("month")) {
            "/Monthly"
        } else if (planData[position].productId.contains("life")) {
            "/LifeTime"
        } else {
            ""
        }

        var productPrice: String? = null
        // One-time purchases show the bare price with no period suffix.
        if (planData[position].planType == "inapp") {
            productPrice =
                planData[position].productDetails!!.oneTimePurchaseOfferDetails?.formattedPrice
            holder.txtPlanPrice.text = productPrice as String
        } else {
            if (CmnUtils.hasFreeTrial(planData[position].productDetails!!)) {
                val priceStr =
                    CmnUtils.getFreeTrailProductPrice(planData[position].productDetails!!)
                productPrice = priceStr
                holder.txtPlanPrice.text = productPrice + planTime
            } else {
                productPrice =
                    planData[position].productDetails!!.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                holder.txtPlanPrice.text = (productPrice as String) + planTime
            }
        }

        // If parsing fails, numericPrice stays 0.0 and an analytics event records the raw price
        // string, so the struck-through text becomes the currency prefix plus 0.
        var numericPrice = 0.0
        try {
            val productPriceString = CmnUtils.formatCurrencyToNumber(productPrice)
            numericPrice = productPriceString.replace(",", "").toDouble()
        } catch (e: Exception) {
            val pData = HashMap<String, Any?>()
            pData.put("product_price", productPrice)
            AnalyticsHelper.getInstance().logEvent("event_app_sub_number_format_exception", pData)
        }

        // Price before the discount, shown struck through
        val percentageValue = planData[position].discount_percent / 100.0
        // Example: a price of 10.00 with discount_percent 20 gives 0.2, so 10.0 * 0.2 + 10.0 =
        // 12.0. This is shown as the currency prefix plus "12" after toInt truncates.
        val calculatedValue = (numericPrice * percentageValue) + numericPrice

        val formattedValue =
            CmnUtils.fetchCurrencyFromString(productPrice) + calculatedValue.toInt()
        holder.txtCrossText.text = CmnUtils.convertStringToStrikethrough("$formattedValue")

        if (planData[position].isPlanSelected && isDefaultSelected) {
            selectedPosition = position
            isDefaultSelected = false
        }

        if (selectedPosition == position) {
            holder.llPlan.setBackgroundResource(R.drawable.bg_product_selected)
        } else {
            holder.llPlan.setBackgroundResource(R.drawable.bg_product_unselected)
        }

        // The click uses the position captured at bind time.
        holder.llPlan.setOnClickListener {
            selectedPosition = position
            // Rebinds all rows so the previously selected card switches back to the unselected
            // background.
            notifyDataSetChanged()
            planClickListener.onPlanCLicked(position, sectionType, showAllPlans)
        }
    }
}
