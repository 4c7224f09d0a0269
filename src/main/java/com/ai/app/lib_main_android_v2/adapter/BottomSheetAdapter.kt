/*
 * Single-choice list of strings: a tap records the tapped row as selected, asks RecyclerView to
 * rebind the previously selected row and the tapped row, then hands the tapped string to the
 * onItemClicked callback. The highlight is not stored on the views; it is worked out from
 * selectedPosition every time a row is bound, which is how the two rebinds swap the colours.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_main_android_v2.R

class BottomSheetAdapter(
    private val activity: Activity,
    private val itemList: List<String>,
    private val onItemClicked: (String) -> Unit
) : RecyclerView.Adapter<BottomSheetAdapter.ViewHolder>() {

    /**
     * -1 matches no row, so nothing is highlighted until the first tap.
     */
    private var selectedPosition = -1 // To track the selected item's position

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtItems: AppCompatTextView = itemView.findViewById(R.id.txtItems)
        val rlDropDown: RelativeLayout = itemView.findViewById(R.id.rlDropDown)

        // References to play and stop images
        val imgPlay: AppCompatImageView = itemView.findViewById(R.id.imgPlay)
        val imgStop: AppCompatImageView = itemView.findViewById(R.id.imgStop)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_bottom_sheet, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtItems.text = itemList[position]

        // Both branches set both the background and the text colour, because views are recycled
        // and a row once drawn as selected would otherwise keep that look when reused at another
        // position.
        if (selectedPosition == position) {

            holder.rlDropDown.setBackgroundColor(
                ContextCompat.getColor(
                    holder.rlDropDown.context,
                    R.color.colorPrimary
                )
            )
            holder.txtItems.setTextColor(
                ContextCompat.getColor(
                    holder.rlDropDown.context,
                    R.color.white
                )
            )
        } else {
            holder.rlDropDown.setBackgroundColor(Color.parseColor("#ffffff"))
            holder.txtItems.setTextColor(
                ContextCompat.getColor(
                    holder.rlDropDown.context,
                    R.color.black
                )
            )

        }

        // Handle item click
        holder.rlDropDown.setOnClickListener {
            // The old value is saved before being overwritten so both rows get redrawn; e.g. with
            // row 2 selected, a tap on row 5 stores 5, rebinds row 2 in the plain colours and row
            // 5 in the primary colours, then passes itemList[5] to the callback.
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition) // Update previous item
            notifyItemChanged(selectedPosition) // Update clicked item
            onItemClicked(itemList[position])
        }
    }

    override fun getItemCount(): Int = itemList.size
}
