/*
 * Reads and writes chapter_details rows, keyed by row id and grouped by session_id.
 */
package com.ai.app.lib_cmn_android_v2.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails

@Dao
interface ChapterDetailDao {

    /**
     * Returns the row id of the new row, which getChapterById and updateChapterById take.
     */
    @Insert
    suspend fun addHistory(chapterDetails: ChapterDetails): Long

    @Query("SELECT * FROM chapter_details")
    suspend fun getAllChapterHistory(): List<ChapterDetails>

    @Delete
    suspend fun deleteChapterHistory(chapterDetails: ChapterDetails)

    @Query("DELETE FROM chapter_details")
    suspend fun deleteAllChapterHistory()

    @Update
    suspend fun updateChapterDetails(chapterDetails: ChapterDetails): Int

    /**
     * Returns at most four rows of the session, in no set order since the query has no ORDER BY.
     */
    @Query("SELECT * FROM chapter_details WHERE session_id = :sessionId LIMIT 4")
    suspend fun getChapterBySessionId(sessionId: Long): List<ChapterDetails>

    /**
     * Changes only chapter_result and returns how many rows matched, so 0 means no row has that
     * id.
     */
    @Query("UPDATE chapter_details SET chapter_result = :result WHERE id = :rowId")
    suspend fun updateChapterById(rowId: Long, result: String): Int

    @Query("SELECT * FROM chapter_details WHERE id = :id")
    suspend fun getChapterById(id: Long): ChapterDetails?

    @Query("DELETE FROM chapter_details WHERE session_id = :sessionId")
    suspend fun deleteChaptersBySessionId(sessionId: Long)

    /**
     * The row with the highest id is taken as the latest.
     */
    @Query("SELECT * FROM chapter_details ORDER BY id DESC LIMIT 1")
    suspend fun getLatestChapterHistory(): ChapterDetails
}
