/*
 * Fills a RecyclerView with one text row per key-point string, in list order, using the
 * custom_adapter_key_points layout.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_main_android_v2.R

class ONBKeyPointsAdapter(
    private val keyPoints: List<String>,
    private val activity: Activity
) : RecyclerView.Adapter<ONBKeyPointsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtKeyPoint: AppCompatTextView = itemView.findViewById(R.id.txtKeyPoint)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each row shows the string at its own index, and there are exactly keyPoints.size rows.
        holder.txtKeyPoint.text = keyPoints[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.custom_adapter_key_points, parent, false)
        return ViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return keyPoints.size
    }
}
