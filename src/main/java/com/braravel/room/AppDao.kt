package com.braravel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface AppDao {

    // ------ Insert ------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(data: FavoriteInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownload(data: DownloadInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWatchVideo(data: WatchVideoInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(data: SettingInfo)

    // ------ Delete ------
    @Delete
    fun deleteFavorite(data: FavoriteInfo)

    @Delete
    fun deleteDownloads(data: List<DownloadInfo>)

    @Delete
    fun deleteDownload(data: DownloadInfo)

    @Delete
    fun deleteWatchVideo(data: WatchVideoInfo)

    @Delete
    fun deleteSetting(data: SettingInfo)

    @Delete
    fun deleteSettings(data: List<SettingInfo>)

    // ------ Update ------
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSetting(data: SettingInfo)

    // ------ Find one ------
    @Query("SELECT * FROM favorite_info WHERE genId = :genId")
    fun getFavoriteByGenId(genId: String): FavoriteInfo?

    @Query("SELECT * FROM favorite_info WHERE id = :id")
    fun getFavoriteById(id: Long): FavoriteInfo?

    @Query("SELECT * FROM setting_info WHERE genId = :genId and scene =:scene")
    fun getSettingByGenIdAndScene(genId: String,scene: Int): SettingInfo?

    @Query("SELECT * FROM setting_info WHERE id = :wallpaperId")
    fun getSettingById(wallpaperId: Long): SettingInfo?

    @Query("SELECT * FROM download_info WHERE genId = :genId")
    fun getDownloadByGenId(genId: String): DownloadInfo?

    @Query("SELECT * FROM watch_video_info WHERE genId = :genId")
    fun getWatchVideoByGenId(genId: String): WatchVideoInfo?

    // ------ Find multiple ------
    @Query("SELECT * FROM favorite_info WHERE type= :type order by eid desc")
    fun getFavoritesByType(type: Int): List<FavoriteInfo>?

    @Query("SELECT * FROM watch_video_info WHERE type= :type order by eid desc")
    fun getWatchVideosByType(type: Int): List<WatchVideoInfo>?

    @Query("SELECT * FROM download_info WHERE type= :type order by eid desc")
    fun getDownloadsByType(type: Int): List<DownloadInfo>?

    @Query("SELECT * FROM setting_info WHERE type= :type order by eid desc")
    fun getSettingsByType(type: Int): List<SettingInfo>?

    @Query("SELECT * FROM setting_info WHERE type= 1 and wheelState in (:wheelState) order by eid desc limit 30")
    fun getSettingsByWheelStates(wheelState: List<Int>): List<SettingInfo>

    @Query("SELECT * FROM setting_info WHERE type= 1 and wheelState in (:wheelState) order by eid desc limit 30")
    fun observeSettingsByWheelStates(wheelState: List<Int>): Flow<List<SettingInfo>>

    @Query("SELECT count(*) FROM setting_info WHERE type= 1 and wheelState in (:wheelState)")
    fun countSettingsByWheelStates(wheelState: List<Int>): Int

}
