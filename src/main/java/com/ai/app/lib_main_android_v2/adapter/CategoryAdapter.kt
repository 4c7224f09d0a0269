/*
 * List of categories built from two parallel lists, a heading and a drawable resource id for each
 * entry; a tap on a row reports its position to the RecyclerViewClickListener.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R

/**
 * heading and image are read with the same index, so image must have at least as many entries as
 * heading, which alone sets the item count.
 */
class CategoryAdapter(
    private val heading: List<String>,
    private val image: List<Int>,
    private val recyclerViewClickListener: RecyclerViewClickListener,
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llCategory: LinearLayoutCompat = itemView.findViewById(R.id.llCategory)
        val txtHeading: AppCompatTextView = itemView.findViewById(R.id.txtHeading)
        val imgCategory: AppCompatImageView = itemView.findViewById(R.id.imgCategory)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtHeading.text = heading[position]
        // Each image value is used as a drawable resource id.
        holder.imgCategory.setImageResource(image[position])
        holder.llCategory.setOnClickListener {
            // Only the index is passed on; the caller maps it back to its own lists.
            recyclerViewClickListener.onClick(position)
        }
    }

    override fun getItemCount(): Int = heading.size
}
