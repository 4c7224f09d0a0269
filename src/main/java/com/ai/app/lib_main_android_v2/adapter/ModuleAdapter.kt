/*
 * Shows a numbered list of chapter names and reports which row was tapped. Each row's text comes
 * from the matching entry in heading. The row for the last chapter has its separator hidden. A tap
 * on a row's container passes that row's position to the click listener.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R

class ModuleAdapter(
    private val heading: List<ChapterDetails>,
    private val recyclerViewClickListener: RecyclerViewClickListener

) : RecyclerView.Adapter<ModuleAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llModule: LinearLayoutCompat = itemView.findViewById(R.id.llModule)
        val txtNoChapter: AppCompatTextView = itemView.findViewById(R.id.txtNoChapter)
        val txtChapterName: AppCompatTextView = itemView.findViewById(R.id.txtChapterName)
        val vLine: View = itemView.findViewById(R.id.vLine)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // The number is the adapter position plus one, so position 0 shows "1. " and position 4
        // shows "5. ".
        holder.txtNoChapter.text = "${position + 1}. "
        holder.txtChapterName.text = heading[position].chapterName

        // The last chapter has no separator line below it
        if (position == heading.size - 1) {
            holder.vLine.visibility = View.GONE
        }

        holder.llModule.setOnClickListener {
            // The position captured when the row was bound is handed back, so callers can use it
            // as an index into the same heading list.
            recyclerViewClickListener.onClick(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val listItem = layoutInflater.inflate(R.layout.adapter_module, parent, false)
        return ViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return heading.size
    }

}
