/*
 * Lists, adds, updates and clears rows of the history table.
 */
package com.ai.app.lib_cmn_android_v2.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails

@Dao
interface HistoryDetailDao {

    /**
     * The highest id comes first, and the list is empty when the table is.
     */
    @Query("SELECT * FROM history ORDER BY id DESC")
    suspend fun getAllHistory(): List<HistoryDetails>

    @Insert
    suspend fun insertHistory(historyDetails: HistoryDetails): Long

    /**
     * Matches the row by primary key, and a row not in the table changes nothing.
     */
    @Update
    suspend fun updateHistory(historyDetails: HistoryDetails)

    @Query("DELETE FROM history")
    suspend fun deleteAllHistory()
}
