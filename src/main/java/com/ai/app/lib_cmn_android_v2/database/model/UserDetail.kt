/*
 * Describes one row of the Room table user_details; each property maps to a column and a Gson JSON
 * key with the same snake_case name.
 */
package com.ai.app.lib_cmn_android_v2.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * With autoGenerate, Room assigns id on insert when it is 0; both timestamps are stored as plain
 * strings.
 */
@Entity(tableName = "user_details")
data class UserDetail(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Long,

    @ColumnInfo(name = "device_id")
    @SerializedName("device_id")
    val deviceId: String,

    @ColumnInfo(name = "app_version")
    @SerializedName("app_version")
    val appVersion: String,

    @ColumnInfo(name = "is_premium")
    @SerializedName("is_premium")
    val isPremium: Boolean,

    @ColumnInfo(name = "date_time")
    @SerializedName("date_time")
    val dateTime: String,

    @ColumnInfo(name = "updated_date_time")
    @SerializedName("updated_date_time")
    val updatedDateTime: String

)
