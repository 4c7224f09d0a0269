/*
 * Callback reporting a scroll position together with a section type string.
 */
package com.ai.app.lib_cmn_android_v2.listener

interface PlanSectionScrollListener {
    fun onScroll(pos:Int,sectionType:String);
}
