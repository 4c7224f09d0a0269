package com.ai.app.lib_cmn_android_v2

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Horizontal layout manager the user cannot scroll; the page is changed only by code
 * (scrollToPosition from the tabs).
 */
class NoScrollLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * With both axes refusing, swipes and flings do nothing; scrollToPosition still lays out the
     * chosen page.
     */
    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false
}
