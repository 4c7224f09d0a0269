/*
 * Callback that hands the clicked position index to its listener.
 */
package com.ai.app.lib_cmn_android_v2.listener

interface RecyclerViewClickListener {
    fun onClick(pos:Int);
}
