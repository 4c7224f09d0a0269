/*
 * Lists plan feature strings, each with an icon chosen by index against lockAfter. The first
 * lockAfter entries show a tick and every later entry shows a lock.
 */
package com.ai.app.lib_cmn_android_v2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.Resources as R

class PlanKeyPointAdapter(
    private val points: List<String>,
    private val lockAfter: Int
) :
    RecyclerView.Adapter<PlanKeyPointAdapter.ViewHolder>() {

    private var selectedPosition: Int = 0

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtKeypoint: AppCompatTextView = itemView.findViewById(R.id.txtKeypoint)
        val imgUnlock: AppCompatImageView = itemView.findViewById(R.id.imgUnlock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_plan_keypoint, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return points.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.txtKeypoint.text = points[position]
        // Compares the 1-based item number with lockAfter. For example, with lockAfter 3,
        // positions 0 to 2 get a tick and position 3 onward gets a lock. A lockAfter of 0 locks
        // every item.
        if (position + 1 > lockAfter) {
            holder.imgUnlock.setImageResource(R.drawable.ic_lock)
        } else {
            holder.imgUnlock.setImageResource(R.drawable.ic_tick)
        }
    }
}
