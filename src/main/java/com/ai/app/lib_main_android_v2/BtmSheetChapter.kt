package com.ai.app.lib_main_android_v2

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_main_android_v2.adapter.BtnChapterAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering two chapter download choices; each tap goes to the listener, then the
 * sheet closes itself. A sheet that the system recreates has no listener, so a tap only closes it.
 */
class BtmSheetChapter(private val listener: OnItemSelectedListener? = null) : BottomSheetDialogFragment() {

    private lateinit var rvList: RecyclerView

    private lateinit var viewRoot: View
    private lateinit var activityContext: Activity
    private lateinit var bottomSheetAdapter: BtnChapterAdapter


    interface OnItemSelectedListener {
        fun onItemSelected(item: String)
    }

    private fun init() {
        setAdapter()
    }


    private fun setAdapter() {
        rvList = viewRoot.findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(activityContext)
        val list: List<String> = listOf("Download this Chapter", "Download All Chapter")
        // The callback gets the tapped label string itself, so listeners must match on these exact
        // texts and change with them.
        bottomSheetAdapter = BtnChapterAdapter(activityContext, list) { selectedItem ->
            listener?.onItemSelected(selectedItem)
            // Let the selection show briefly before the sheet closes
            val handler = Handler()
            // Handler() with no Looper binds to the looper of the calling thread; the 300 ms delay
            // postpones dismiss() so the selection can still be seen.
            handler.postDelayed({ dismiss() }, 300)
        }
        rvList.adapter = bottomSheetAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireActivity() throws if the fragment is not attached, so it is read here while the
        // view is being created.
        activityContext = requireActivity()
        viewRoot = inflater.inflate(R.layout.fragment_chapter_btm_sheet, container, false)
        // init() runs only after viewRoot is set, because setAdapter() looks up rvList through it.
        init()
        return viewRoot
    }
}
