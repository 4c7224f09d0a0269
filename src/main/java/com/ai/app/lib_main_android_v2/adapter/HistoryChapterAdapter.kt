/*
 * Lists chapter names in a nested list, numbers the rows from 1 by their place in the given list
 * and passes taps to the listener as the row index.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R

class HistoryChapterAdapter(
    private val listChapter: List<ChapterDetails>,
    sessionId: Long?,
    private val recyclerViewClickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<HistoryChapterAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_chapter_histoty, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listChapter.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The number shown is the row's place, not chapterNo, so chapters numbered 1, 3 and 4
        // appear as 1, 2, 3. HistoryAdapter sorts the list first, so this order follows chapterNo.
        holder.txtChapterNo.text = (position + 1).toString()
        holder.txtChapterContent.text = listChapter[position].chapterName
        // The listener receives this row's index within listChapter, which HistoryAdapter's
        // listener ignores.
        holder.llChapter.setOnClickListener {
            recyclerViewClickListener.onClick(position)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llChapter: LinearLayoutCompat = itemView.findViewById(R.id.llChapter)
        val txtChapterNo: AppCompatTextView = itemView.findViewById(R.id.txtChapterNo)
        val txtChapterContent: AppCompatTextView = itemView.findViewById(R.id.txtChapterContent)
    }
}
