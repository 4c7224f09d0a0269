/*
 * On a successful Google sign-in, marks the history screen's data as changed so it reloads; a
 * failed sign-in does nothing.
 */
package com.ai.app.aiCourse.activity

import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import unnamed.FirebaseHelperClass

class ChapterActivityOnClickCallbacks : FirebaseHelperClass.GoogleSigninCallbacks {
    override fun onSignSuccess() {
        HistoryFrag.setHistoryChanged(true)
    }

    override fun onSignFail() {}
}
