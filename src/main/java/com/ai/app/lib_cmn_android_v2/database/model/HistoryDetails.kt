/*
 * Maps each row of the Room table history to this class, storing every constructor property in the
 * column named by its ColumnInfo annotation.
 */
package com.ai.app.lib_cmn_android_v2.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field has a default, so rows can be built from partial data; leaving id at 0L lets Room
 * generate the key on insert, and the var fields can be changed afterwards.
 */
@Entity(tableName = "history")
data class HistoryDetails(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    @ColumnInfo(name = "user_id") val userId: String? = null,
    @ColumnInfo(name = "session_id") val sessionId: Long? = null,
    @ColumnInfo(name = "user_cloud_id") var userCloudId: String? = null,
    @ColumnInfo(name = "fb_history_id") var fbHistoryID: String? = null,
    @ColumnInfo(name = "gen_type") var genType: String? = null,
    @ColumnInfo(name = "subject") val subject: String? = null,
    @ColumnInfo(name = "result") var result: String? = null,
    @ColumnInfo(name = "formatted_outline") val formattedOutline: String? = null,
    @ColumnInfo(name = "language") val language: String? = null,
    @ColumnInfo(name = "chapter_no") val chapterNo: Int = 0,
    @ColumnInfo(name = "created_date") val createdDate: String? = null,
    @ColumnInfo(name = "created_time") val createdTime: String? = null,
    @ColumnInfo(name = "timestamp") val timestamp: Long = 0L
)
