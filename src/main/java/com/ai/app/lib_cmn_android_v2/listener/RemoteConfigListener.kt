/*
 * Callback pair reporting remote config success, or failure with a message.
 */
package com.ai.app.lib_cmn_android_v2.listener

interface RemoteConfigListener {

    fun onRemoteConfigSuccess();

    fun onRemoteConfigFailed(msg:String);
}
