package com.ai.app.lib_cmn_android_v2.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for the "chapter_details" table and the bean stored in Firestore. Every field has a
 * default, so Firestore gets the no-argument constructor it needs; chapters of one history entry
 * share its sessionId.
 */
@Entity(tableName = "chapter_details")
data class ChapterDetails(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    @ColumnInfo(name = "session_id") var sessionId: Long? = null,
    @ColumnInfo(name = "chapter_no") var chapterNo: String? = null,
    @ColumnInfo(name = "chapter_name") var chapterName: String? = null,
    @ColumnInfo(name = "chapter_outline") var chapterOutline: String? = null,
    @ColumnInfo(name = "chapter_result") var chapterResult: String? = null,
    @ColumnInfo(name = "created_date") var createdDate: String? = null,
    @ColumnInfo(name = "created_time") var createdTime: String? = null,
    @ColumnInfo(name = "user_cloud_id") var userCloudId: String? = null,
    @ColumnInfo(name = "fb_history_id") var fbHistoryID: String? = null,
    @ColumnInfo(name = "chapter_image_link") var chapterImageLink: String? = null,
    @ColumnInfo(name = "image_path") var imagePath: String? = null
)
