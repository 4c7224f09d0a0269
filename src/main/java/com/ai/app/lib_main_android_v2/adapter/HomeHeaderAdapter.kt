/*
 * Shows home header cards built from three parallel lists, heading, image and backgroundColor, all
 * read at the same index, and sends the tapped card's position to the listener.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R

class HomeHeaderAdapter(
    private val heading: List<String>, private val image: List<Int>, private val backgroundColor: List<Int>,
    private val recyclerViewClickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<HomeHeaderAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_header, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * The count comes from heading alone, so image and backgroundColor must each hold at least as
     * many entries, or binding throws IndexOutOfBoundsException.
     */
    override fun getItemCount() = heading.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtHeading.text = heading[position]
        // backgroundColor holds color values and image holds drawable resource IDs, which are what
        // setCardBackgroundColor and setImageResource take.
        holder.cvHeader.setCardBackgroundColor(backgroundColor[position])
        holder.imgHeader.setImageResource(image[position])
        // The listener is on the whole card, so a tap anywhere on it reports the position.
        holder.cvHeader.setOnClickListener { view: View? ->
            recyclerViewClickListener.onClick(
                position
            )
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvHeader: CardView = itemView.findViewById(R.id.cvHeader)
        val txtHeading: AppCompatTextView = itemView.findViewById(R.id.txtHeading)
        val imgHeader: AppCompatImageView = itemView.findViewById(R.id.imgHeader)
    }
}
