/*
 * Runs chapter-history reads and writes on the Room database in coroutines tied to a lifecycle
 * scope, so each call returns at once and the DAO work happens later. Writes report nothing back
 * and swallow exceptions. Only getAllChapters reports, passing its result to ChapterCallbacks once
 * its coroutine finishes.
 */
package com.ai.app.lib_cmn_android_v2.database.service

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.ai.app.lib_cmn_android_v2.database.AppDatabase
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import kotlinx.coroutines.launch

class ChapterService(
    private val activity: Activity,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val chapterCallbacks: ChapterCallbacks
) {
    /**
     * Resolved once per service, from the activity, when the service is constructed.
     */
    internal val database: AppDatabase = AppDatabase.getDatabase(activity)

    interface ChapterCallbacks {
        fun onChapterFetchSuccess(listChapter: List<ChapterDetails>)
    }

    fun deleteAllHistory() {
        lifecycleCoroutineScope.launch {
            try {
                database.chapterDetailDao().deleteAllChapterHistory()
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Removes only the chapters whose session matches sessionID; failures are ignored.
     */
    fun deleteAllHistoryFromSessionID(sessionID: Long) {
        lifecycleCoroutineScope.launch {
            try {
                database.chapterDetailDao().deleteChaptersBySessionId(sessionID)
            } catch (e: Exception) {

            }
        }
    }

    fun getAllChapters() {
        var listChapter: List<ChapterDetails> = mutableListOf()
        lifecycleCoroutineScope.launch {
            try {
                listChapter = database.chapterDetailDao().getAllChapterHistory()
            } catch (e: Exception) {

            }
        }.invokeOnCompletion {
            // invokeOnCompletion also runs if the coroutine is cancelled with the scope, and a
            // failed query is caught. In both cases the callback gets the empty list set before
            // launch.
            chapterCallbacks.onChapterFetchSuccess(listChapter)
        }

    }

    fun insertChapter(chapterDetails: ChapterDetails) {
        lifecycleCoroutineScope.launch {
            try {
                Log.d("<<<>>>", "done")
                database.chapterDetailDao().addHistory(chapterDetails)
            } catch (e: Exception) {
                Log.d("<<<>>>", "${e.message}")
            }
        }
    }

    fun updateChapter(chapterDetails: ChapterDetails) {
        lifecycleCoroutineScope.launch {
            try {
                database.chapterDetailDao().updateChapterDetails(chapterDetails)
            } catch (e: Exception) {

            }

        }
    }


}
