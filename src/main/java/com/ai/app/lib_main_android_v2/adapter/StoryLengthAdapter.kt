/*
 * Shows story-length options as cards, each pairing a word-count label from length with a type
 * label from type at the same index. The adapter holds one selected position that decides which
 * card uses the selected colours and background. A tap moves that selection only when the stored
 * product id contains "advance", then rebinds every row. Every tap, whether or not it moved the
 * selection, is also sent to the click listener.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.R

/**
 * The row count comes from length alone, but binding also reads type by position, so type needs at
 * least as many entries as length.
 */
class StoryLengthAdapter(
    private val activity: Activity,
    private val length: List<String>,
    private val type: List<String>,
    private val recyclerViewClickListener: RecyclerViewClickListener,
) : RecyclerView.Adapter<StoryLengthAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first option is highlighted before any tap; only the click handler
     * changes it.
     */
    private var selectedPosition = 0
    /**
     * productID() is read again on every bind and every tap, so those checks always see the
     * current stored value.
     */
    private val sharedPref = SharedPref(activity)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtLengthWords: AppCompatTextView = itemView.findViewById(R.id.txtLengthWords)
        val textLengthType: AppCompatTextView = itemView.findViewById(R.id.textLengthType)
        val imgPro: AppCompatImageView = itemView.findViewById(R.id.imgPro)
        val llStoryLength: LinearLayoutCompat = itemView.findViewById(R.id.llStoryLength)
    }

    /**
     * The lint suppression covers the click lambda below, which keeps this bound position instead
     * of asking the holder for its current one.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.txtLengthWords.text = length[position]
        holder.textLengthType.text = type[position]

        // The first length and every length for "advance" users need no pro badge
        if (position == 0) {
            holder.imgPro.visibility = View.GONE
        }
        if (sharedPref.productID().contains("advance")) {
            holder.imgPro.visibility = View.GONE
        }

        // Both branches set both text colours and the background, so a recycled row takes the
        // right style. For example, with selectedPosition 2, row 2 is styled as selected and rows
        // 0 and 1 as unselected.
        if (selectedPosition == position) {
            holder.textLengthType.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.story_length_select_length_type
                )
            )
            holder.txtLengthWords.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.story_length_select_length_word
                )
            )
            holder.llStoryLength.setBackgroundResource(R.drawable.bg_story_selected)

        } else {
            holder.textLengthType.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.story_length_unselect_length_type
                )
            )
            holder.txtLengthWords.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.story_length_unselect_length_word
                )
            )
            holder.llStoryLength.setBackgroundResource(R.drawable.bg_story_unselected)
        }


        holder.llStoryLength.setOnClickListener {
            // Only "advance" users can change the selected length
            sharedPref.productID().let {
                if (it.contains("advance")) {
                    selectedPosition = position
                    // Every row is rebound so that the previously selected card goes back to the
                    // unselected style.
                    notifyDataSetChanged()
                }
            }
            // This runs outside the check above, so the listener also hears taps that left the
            // selection unchanged.
            recyclerViewClickListener.onClick(position)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.adapter_story_length, parent, false)
        return ViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return length.size
    }
}
