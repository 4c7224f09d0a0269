/*
 * Shows a full-screen translucent loading dialog for one chapter. onCreate inflates the layout and
 * then calls init to bind and fill three text views. Back presses are swallowed, so the back
 * button cannot close it.
 */
package com.ai.app.lib_cmn_android_v2.loader

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.appcompat.widget.AppCompatTextView

import com.ai.app.lib_cmn_android_v2.Resources as R

class ChapterCustomLoader(private val activity: Activity,private val chapterNo:String,private val chapterName:String) :
    Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar) {
        private lateinit var txtHeader:AppCompatTextView
        private lateinit var txtChapterNo:AppCompatTextView
        private lateinit var txtChapterTitle:AppCompatTextView

        /**
         * Must run after setContentView, because findViewById searches the inflated layout and the
         * lateinit fields stay unset until then. chapterName fills both the header and the title,
         * and chapterNo "3" shows as "Chapter 3".
         */
        private fun init(){
            txtHeader = findViewById(R.id.txtHeader)
            txtChapterNo = findViewById(R.id.txtChapterNo)
            txtChapterTitle = findViewById(R.id.txtChapterTitle)

            txtChapterTitle.text = chapterName
            txtHeader.text = chapterName
            txtChapterNo.text = "Chapter $chapterNo"
        }

        override fun onBackPressed() {
            // The loader cannot be dismissed with the back button.
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.frag_chapter_custom_loader)
            init()
        }

        override fun onStart() {
            super.onStart()
            // Stretches the window to fill the screen each time the dialog starts. The safe call
            // skips this if there is no window.
            window?.setLayout(MATCH_PARENT,MATCH_PARENT)
        }

}
