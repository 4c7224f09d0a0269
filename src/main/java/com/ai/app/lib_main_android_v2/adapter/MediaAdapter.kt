/*
 * Shows a row of media options, each an icon with a label, with at most one option highlighted. A
 * tap records that option as selected, rebinds every row so the old highlight is cleared, then
 * tells the listener which index was chosen.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R

class MediaAdapter(
    private val text: List<String>, private val image: List<Int>,
    private val recyclerViewClickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<MediaAdapter.ViewHolder>() {
    /**
     * Index of the highlighted option. -1 means none is highlighted, so all rows start gray until
     * the first tap.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_medi, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = text.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtMedia.text = text[position]
        holder.imgMedia.setImageResource(image[position])
        // A selected row gets a white icon tint, white label and the selected background, and
        // other rows get gray #7D7C7C with the unselected background. Both branches set all three
        // properties, so a recycled holder never keeps its previous styling.
        if (selectedPosition == position) {
            holder.imgMedia.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            holder.txtMedia.setTextColor(Color.parseColor("#ffffff"))
            holder.llMedia.setBackgroundResource(R.drawable.bg_select_media)
        } else {
            holder.imgMedia.setColorFilter(Color.parseColor("#7D7C7C"), PorterDuff.Mode.SRC_IN)
            holder.txtMedia.setTextColor(Color.parseColor("#7D7C7C"))
            holder.llMedia.setBackgroundResource(R.drawable.bg_unselect_media)
        }
        holder.llMedia.setOnClickListener { view: View? ->
            selectedPosition = position
            // Rebinds all rows, so tapping index 2 after index 0 redraws row 0 gray and row 2
            // white. The listener is called after the redraw is requested.
            notifyDataSetChanged()
            recyclerViewClickListener.onClick(position)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llMedia: LinearLayoutCompat = itemView.findViewById(R.id.llMedia)
        val txtMedia: AppCompatTextView = itemView.findViewById(R.id.txtMedia)
        val imgMedia: AppCompatImageView = itemView.findViewById(R.id.imgMedia)
    }
}
