/*
 * Numbered chapter selector with chapterSize rows and no backing list: each row's label is built
 * from its position, and the row at selectedPosition gets the selected card and text colours. A
 * tap moves the selection, redraws every row and reports the position to the
 * RecyclerViewClickListener.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R

class ChapterNoAdapter(
    private val  chapterSize: Int,
    private val recyclerViewClickListener: RecyclerViewClickListener,
) : RecyclerView.Adapter<ChapterNoAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvChapter: CardView = itemView.findViewById(R.id.cvChapter)
        val txtChapter: AppCompatTextView = itemView.findViewById(R.id.txtChapter)
    }

    /**
     * Starts at 0, so the first chapter is shown selected before any tap.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_chapter_no, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Labels are 1-based: position 0 shows "Chapter 1" and position 4 shows "Chapter 5".
        holder.txtChapter.text = "Chapter ${position + 1}"
        if (selectedPosition == position) {
            holder.txtChapter.setTextColor(Color.parseColor("#ffffff"))
            holder.cvChapter.setCardBackgroundColor(Color.parseColor("#1885FF"))
        } else {
            holder.txtChapter.setTextColor(Color.parseColor("#000000"))
            holder.cvChapter.setCardBackgroundColor(Color.parseColor("#ffffff"))
        }

        holder.cvChapter.setOnClickListener {
            selectedPosition = position
            // A full rebind clears the old highlight without having to remember the previous
            // position.
            notifyDataSetChanged()
            recyclerViewClickListener.onClick(position)
        }
    }

    override fun getItemCount(): Int = chapterSize
}
