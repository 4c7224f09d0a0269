/*
 * Button-style single-choice list: each row shows a string, and a tap marks that row selected,
 * rebinds the old and new selected rows, then passes the row's string to onItemClicked. Selected
 * and unselected rows differ by background drawable and text colour, and both are chosen from
 * selectedPosition on every bind.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_main_android_v2.R

class BtnChapterAdapter(
    private val activity: Activity,
    private val itemList: List<String>,
    private val onItemClicked: (String) -> Unit
) : RecyclerView.Adapter<BtnChapterAdapter.ViewHolder>() {

    /**
     * Starts at -1 so no button looks selected until the user taps one.
     */
    private var selectedPosition = -1 // To track the selected item's position

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtButton: AppCompatTextView = itemView.findViewById(R.id.txtButton)
        val rlButton: RelativeLayout = itemView.findViewById(R.id.rlButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_chapter_btm_sheet, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtButton.text = itemList[position]

        // Both branches set the background and the text colour, because a recycled holder would
        // otherwise keep the look of its previous row.
        if (selectedPosition == position) {
            holder.rlButton.setBackgroundResource(R.drawable.bg_btm_sheet_btn_select)
            holder.txtButton.setTextColor(
                ContextCompat.getColor(
                    holder.rlButton.context,
                    R.color.colorPrimary
                )
            )
        } else {
            holder.rlButton.setBackgroundResource(R.drawable.bg_btm_sheet_btn_unselect)
            holder.txtButton.setTextColor(
                ContextCompat.getColor(
                    holder.rlButton.context,
                    R.color.white
                )
            )
        }

        // Handle item click
        holder.rlButton.setOnClickListener {
            // The old position is kept before selectedPosition is overwritten so that both the
            // deselected and the newly selected rows are redrawn; e.g. moving from 0 to 3 rebinds
            // rows 0 and 3 only.
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition) // Update previous item
            notifyItemChanged(selectedPosition) // Update clicked item
            onItemClicked(itemList[position]) // Pass the item text to the callback
        }
    }

    override fun getItemCount(): Int = itemList.size
}
