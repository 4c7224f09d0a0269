package com.ai.app.lib_cmn_android_v2.loader

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import com.ai.app.lib_cmn_android_v2.Resources as R

/**
 * Full-screen translucent dialog shown while an outline is generated or a file is read.
 */
class OutlineCustomLoader(private val activity: Activity) :
    Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

        /**
         * Without super, back never cancels it; the caller has to dismiss it when the work ends.
         */
        override fun onBackPressed() {
            // The loader cannot be dismissed with the back button.
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.frag_outline_custom_loader)
        }

        /**
         * onStart runs on every show, so the full-screen size is applied each time the dialog
         * appears.
         */
        override fun onStart() {
            super.onStart()
            // Stretches the dialog window to fill the screen.
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        }

}
