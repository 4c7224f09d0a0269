/*
 * Runs history-table reads and writes through the DAO on coroutines launched in the given
 * lifecycle scope, so each public method returns at once. A fetch reports its result through
 * HistoryCallbacks after its coroutine finishes. An insert reports the new row id through a
 * lambda, and update and delete report nothing back.
 */
package com.ai.app.lib_cmn_android_v2.database.service

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LifecycleCoroutineScope

import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails

import kotlinx.coroutines.launch

class HistoryService(
    private val activity: Activity,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val historyCallbacks: HistoryCallbacks
) {
    private val database = AppDatabase.getDatabase(activity)


    fun getAllHistories() {
        // Starts empty, so the callback gets an empty list when the query throws.
        var listHistory: List<HistoryDetails> = ArrayList()
        lifecycleCoroutineScope.launch {
            try {
                listHistory = database.historyDetailDao().getAllHistory()
            } catch (e: Exception) {
            }
        }.invokeOnCompletion {
            // Completion handlers also run when the coroutine is cancelled, so this callback fires
            // in every outcome, with the empty list if the query failed or never finished.
            historyCallbacks.onHistoryFetchSuccess(listHistory)
        }
    }

    fun insertIntoHistoryTable(historyDetails: HistoryDetails, callback: (Long) -> Unit){
        lifecycleCoroutineScope.launch {
            try {
                val id = database.historyDetailDao().insertHistory(historyDetails)
                // Called only when the insert does not throw; on failure the caller's callback is
                // never invoked.
                callback(id)
            } catch (e: Exception) {
            }
        }
    }


    fun updateIntoHistoryTable(historyDetails: HistoryDetails) {
        lifecycleCoroutineScope.launch {
            try {
                database.historyDetailDao().updateHistory(historyDetails)
            } catch (e: Exception) {
                Log.d("<<<>>>", "update fail ${e.message}")
            }
        }
    }


    fun deleteAllHistory(){
        lifecycleCoroutineScope.launch {
            try {
                database.historyDetailDao().deleteAllHistory()
            }catch (e: Exception){

            }
        }
    }


    interface HistoryCallbacks {
        fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>)
    }

}
