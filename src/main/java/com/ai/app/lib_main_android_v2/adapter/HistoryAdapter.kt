/*
 * Shows saved generation history rows, each with its result text, a heading chosen from the row's
 * genType and, for "gen_chapter" rows, a nested list of that session's chapters. The history list
 * sets the item count. listChapter is only searched by sessionId when a chapter row is bound, and
 * the matching chapters go to HistoryChapterAdapter. A tap on the row or on any nested chapter
 * reaches the given listener as the history row's position.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R

class HistoryAdapter(
    private val activity: Activity,
    private val listChapter: List<ChapterDetails>,
    private val history: List<HistoryDetails>,
    private val recyclerViewClickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_history, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = history.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtHistoryLine.text = history[position].result

        // The wording depends on the app_name string: one fixed name selects the ebook labels and
        // any other name selects the course labels. A genType not listed leaves the title text
        // unchanged.
        if (activity.getString(R.string.app_name) == "AI E-Book Generator") {
            when (history[position].genType) {
                "title_frag" -> holder.txtHistoryTitle.text = "Ebook Title"
                "outline_frag" -> holder.txtHistoryTitle.text = "Ebook Outline"
                "gen_chapter" -> holder.txtHistoryTitle.text = "Chapters"
                "content_frag" -> holder.txtHistoryTitle.text = "Ebook Content"
                "short_ebook" -> holder.txtHistoryTitle.text = "Short Ebook"
                "chapters" -> holder.txtHistoryTitle.text = "Chapters"
                "chapter_outline" -> holder.txtHistoryTitle.text = "Chapter Outline"
            }
        } else {
            when (history[position].genType) {
                "title_frag" -> holder.txtHistoryTitle.text = "Course Title"
                "outline_frag" -> holder.txtHistoryTitle.text = "Course Outline"
                "gen_chapter" -> holder.txtHistoryTitle.text = "Chapters"
                "content_frag" -> holder.txtHistoryTitle.text = "Course Content"
                "short_course" -> holder.txtHistoryTitle.text = "Short Course"
                "chapters" -> holder.txtHistoryTitle.text = "Chapters"
                "chapter_outline" -> holder.txtHistoryTitle.text = "Chapter Outline"
            }
        }

        // Reports the position this history row had when it was bound.
        holder.cvHistory.setOnClickListener { view: View? ->
            recyclerViewClickListener.onClick(
                position
            )
        }

        // Only "gen_chapter" rows set rvChapters; other rows clear its adapter.
        if (history[position].genType == "gen_chapter") {
            // Collects the chapters of the same session whose chapterOutline is not empty;
            // chapterOutline is expected to be non-null here.
            var chapter: MutableList<ChapterDetails> = mutableListOf()

            for (i in listChapter.indices) {
                if (listChapter[i].sessionId == history[position].sessionId) {
                    if (listChapter[i].chapterOutline!!.isNotEmpty()) {
                        chapter.add(listChapter[i])
                    }
                }
            }

            // Sorts by chapterNo parsed as an integer, so "2" comes before "10", where a string
            // sort would put "10" first. chapterNo must be non-null and numeric.
            chapter = chapter.sortedBy { it.chapterNo!!.toInt() }.toMutableList()

            val adapter = HistoryChapterAdapter(
                chapter, history[position].sessionId,
                object : RecyclerViewClickListener {
                    // The nested chapter index pos is not passed on, so a tap on any chapter
                    // reports the parent history position, the same as a tap on the row.
                    override fun onClick(pos: Int) {
                        recyclerViewClickListener.onClick(position)
                    }
                }
            )
            // A new LinearLayoutManager and adapter are set on every bind, because the holder may
            // be recycled from another session's row.
            holder.rvChapters.layoutManager = LinearLayoutManager(activity)
            holder.rvChapters.adapter = adapter
        } else {
            holder.rvChapters.adapter = null
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvHistory: LinearLayoutCompat = itemView.findViewById(R.id.cvHistory)
        val txtHistoryLine: AppCompatTextView = itemView.findViewById(R.id.txtHistoryLine)
        val txtHistoryTitle: AppCompatTextView = itemView.findViewById(R.id.txtHistoryTitle)
        val rvChapters: RecyclerView = itemView.findViewById(R.id.rvChapters)
    }
}
