/*
 * Shows a full-screen translucent loading dialog with one caller-supplied line of text. onCreate
 * inflates the layout and then calls init to fill the header. Back presses are swallowed.
 */
package com.ai.app.lib_cmn_android_v2.loader

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.appcompat.widget.AppCompatTextView

import com.ai.app.lib_cmn_android_v2.Resources as R

class CustomLoader(private val activity: Activity,private val textData:String) :
    Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar) {


        private lateinit var txtHeader:AppCompatTextView

        /**
         * Runs from onCreate after setContentView, so txtHeader is looked up in the inflated
         * layout before textData is shown.
         */
        private fun init(){
            txtHeader = findViewById(R.id.txtHeader)

            txtHeader.text = textData

        }

        override fun onBackPressed() {
            // The loader cannot be dismissed with the back button.
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.frag_custom_loader)
            init()
        }

        override fun onStart() {
            super.onStart()
            window?.setLayout(MATCH_PARENT,MATCH_PARENT)
        }

}
