/*
 * Shows a full-screen translucent loading dialog that ignores the back button. It also offers
 * setImage, which loads an image by link with Glide, and setUser, which writes an attribution line
 * that opens a URL when tapped. Both methods write to the lateinit view fields, so callers use
 * them after the dialog is created.
 */
package com.ai.app.lib_cmn_android_v2.loader

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ai.app.lib_cmn_android_v2.Resources as R
import com.bumptech.glide.Glide

class PexelsCustomLoader(private val activity: Activity) :
    Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar) {

        private lateinit var imgPexels:AppCompatImageView
        private lateinit var txtHeader:AppCompatTextView
        private lateinit var txtUser:AppCompatTextView

        private fun init(){

        }

        override fun onBackPressed() {
            // The loader cannot be dismissed with the back button.
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.frag_social_custom_loader)
            init()
        }

        override fun onStart() {
            super.onStart()
            window?.setLayout(MATCH_PARENT,MATCH_PARENT)
        }

        /**
         * Glide loads the link asynchronously, bound to the activity's lifecycle, and places the
         * result into imgPexels.
         */
        fun setImage(link: String){
            val req = Glide.with(activity).load(link)
            req.into(imgPexels)
        }

        /**
         * Builds the attribution text, so userName "abc" gives "Video courtesy of abc on Pexels".
         * Each call replaces the click listener with one for the new url.
         */
        fun setUser(userName: String,url: String){
            txtUser.text = "Video courtesy of $userName on Pexels"
            txtUser.setOnClickListener {
                // Prefer Chrome; fall back to any browser if it is not available.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.setPackage("com.android.chrome");
                    activity.startActivity(intent)

                }catch (e:Exception){
                    // Reached when the Chrome-targeted start throws, for example when no Chrome
                    // activity exists. This plain ACTION_VIEW lets the system pick a handler, and
                    // a failure here is not caught.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                }
            }
        }

}
