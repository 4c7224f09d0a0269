/*
 * Shows a bottom sheet listing the given strings and reports the tapped one. onCreateView captures
 * the host activity, inflates the layout, then builds the adapter. The adapter's click callback
 * passes the item and dropDownName to the listener, then dismisses the sheet 200 ms later.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.adapter.BottomSheetAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BtmSheetFrag(private val list: List<String> = emptyList(), private val dropDownName: String = "") : BottomSheetDialogFragment() {

    private lateinit var hostActivity: Activity
    private lateinit var contentView: View
    private lateinit var rvList: RecyclerView
    private lateinit var bottomSheetAdapter: BottomSheetAdapter
    var listener: OnItemSelectedListener? = null
    /**
     * JvmName avoids a JVM signature clash with the setter generated for the listener property.
     */
    @JvmName("attachListener") fun setListener(l: OnItemSelectedListener) { listener = l }

    private fun init() {
        setAdapter()
    }

    private fun setAdapter() {
        rvList = contentView.findViewById(R.id.rvList)

        rvList.layoutManager = LinearLayoutManager(hostActivity)
        // The listener is read at click time, so it may be set after the sheet is shown. When it
        // is null, the sheet still dismisses.
        bottomSheetAdapter = BottomSheetAdapter(hostActivity, list) { selectedItem ->
            listener?.onItemSelected(selectedItem, dropDownName)
            // Dismiss the sheet shortly after an item is picked
            lifecycleScope.launch {
                // The coroutine runs in lifecycleScope, so destroying the fragment before the
                // delay ends cancels the dismiss.
                delay(200)
                dismiss()
            }
        }
        rvList.adapter = bottomSheetAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must precede init(), because setAdapter uses hostActivity.
        hostActivity = requireActivity()
        contentView = inflater.inflate(R.layout.fragment_btm_sheet, container, false)

        init()
        return contentView
    }

    interface OnItemSelectedListener {
        fun onItemSelected(item: String, dropDownName: String)
    }
}
