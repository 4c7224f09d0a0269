/*
 * Shows a list of question strings as tappable rows: each row displays the string at its position,
 * and a tap on the row reports that position to the shared RecyclerViewClickListener, so the
 * caller must look the question up in its own list.
 */
package com.ai.app.lib_main_android_v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R

class AskAboutAdapter(
    private val listQuestion: List<String>,
    private val recyclerViewClickListener: RecyclerViewClickListener,
) : RecyclerView.Adapter<AskAboutAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtHistory: AppCompatTextView = itemView.findViewById(R.id.txtHistory)
        val llItem: LinearLayoutCompat = itemView.findViewById(R.id.llItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_adapter_ask_about, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtHistory.text = listQuestion[position]
        // The listener receives the position captured when this row was bound, not the question
        // text itself.
        holder.llItem.setOnClickListener {
            recyclerViewClickListener.onClick(position)
        }
    }

    override fun getItemCount(): Int = listQuestion.size
}
