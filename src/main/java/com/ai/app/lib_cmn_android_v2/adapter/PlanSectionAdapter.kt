package com.ai.app.lib_cmn_android_v2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.PlanData
import com.ai.app.lib_cmn_android_v2.Resources as R
import com.ai.app.lib_cmn_android_v2.plans.ProPlans

/**
 * One page per paywall section ("basic", "advance"): the section's plans and the key points,
 * ticked up to what the section unlocks.
 */
class PlanSectionAdapter(
    private val sections: Array<out String?>,
    private val activity: Activity,
    private val planClickListener: PlanAdapter.PlanClickListener,
    private val showAllPlans: Boolean
) :
    RecyclerView.Adapter<PlanSectionAdapter.ViewHolder>() {

    /**
     * Views are looked up once per holder, so adapter_plan_section must contain all three ids.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtSectionName: TextView = itemView.findViewById(R.id.txtSectionName)
        val rvPlan: RecyclerView = itemView.findViewById(R.id.rvPlan)
        val rvPlanKeyPoint: RecyclerView = itemView.findViewById(R.id.rvPlanKeyPoint)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_plan_section, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null section becomes the text "null", which is not "basic" and so gets the advance
        // plans.
        val sectionName = sections[position].toString()
        // PlanAdapter hands this back to the click listener, which compares it with "basic".
        val sectionType = sectionName.lowercase()
        // Only the first character is upper-cased for display, so "basic" shows as "Basic".
        holder.txtSectionName.text = sectionName.replaceFirstChar { it.uppercase() }

        // The same lists the paywall's click handler picks from, so positions agree.
        val planList: List<PlanData> = if (sectionType == "basic") {
            if (showAllPlans) ProPlans.allBasicPlan else ProPlans.basicPlan
        } else {
            ProPlans.advancePlan
        }
        // A new layout manager and adapter on every bind, so a recycled page never keeps the
        // previous section's plans.
        holder.rvPlan.layoutManager = LinearLayoutManager(activity)
        holder.rvPlan.adapter =
            PlanAdapter(activity, planList, sectionType, planClickListener, showAllPlans)

        // Basic unlocks the first BASIC_UNLOCKED_POINTS key points, advance unlocks them all.
        val keyPoints = activity.resources.getStringArray(R.array.plan_keypoint).toList()
        // lockAfter counts unlocked points from the top: with 5 key points, basic ticks 3 and
        // advance ticks all 5.
        val lockAfter = if (sectionType == "basic") BASIC_UNLOCKED_POINTS else keyPoints.size
        holder.rvPlanKeyPoint.layoutManager = LinearLayoutManager(activity)
        holder.rvPlanKeyPoint.adapter = PlanKeyPointAdapter(keyPoints, lockAfter)
    }

    companion object {
        /**
         * Shared by every basic page; changing it changes how many key points basic shows as
         * unlocked.
         */
        private const val BASIC_UNLOCKED_POINTS = 3
    }
}
