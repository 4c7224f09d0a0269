/*
 * Handles Google sign-in results: a failure does nothing, and a success marks HistoryFrag's
 * history as changed.
 */
package com.ai.app.lib_main_android_v2.activity

import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import unnamed.FirebaseHelperClass

class ChapterSigninCallback : FirebaseHelperClass.GoogleSigninCallbacks {

    override fun onSignFail() {

    }

    /**
     * Mark history changed.
     */
    override fun onSignSuccess() {
        HistoryFrag.setHistoryChanged(true)
    }
}
