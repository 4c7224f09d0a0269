/*
 * Callback with one method signalling that a text animation has finished.
 */
package com.ai.app.lib_cmn_android_v2.listener

interface OnTextAnimationOverListener {
    fun onComplete()
}
