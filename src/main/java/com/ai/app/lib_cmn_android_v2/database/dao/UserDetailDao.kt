/*
 * Stores user_details rows, looked up by device_id, and reads or updates their premium flag.
 */
package com.ai.app.lib_cmn_android_v2.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ai.app.lib_cmn_android_v2.database.model.UserDetail

@Dao
interface UserDetailDao {

    @Insert
    suspend fun addUserDetail(userDetail: UserDetail): Long

    @Delete
    suspend fun deleteUserDetails(userDetail: UserDetail)

    /**
     * userId is matched against device_id. Returns the number of rows changed, 0 when no user has
     * that device.
     */
    @Query("UPDATE user_details SET is_premium = :isPremium WHERE device_id = :userId")
    suspend fun updateUserDetails(userId: String, isPremium: Boolean): Int

    /**
     * Null when no row has the device id.
     */
    @Query("SELECT * FROM user_details WHERE device_id = :userDeviceId")
    suspend fun getUserByDeviceId(userDeviceId: String): UserDetail?

    @Query("SELECT EXISTS(SELECT * FROM user_details WHERE device_id = :userDeviceId)")
    suspend fun isUserExists(userDeviceId: String): Boolean

    @Query("SELECT COUNT(*) FROM user_details")
    suspend fun count(): Long
}
