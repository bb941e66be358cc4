/*
 * Room entity for the watch_video_info table: each row holds a genId, a type and a tag under a
 * generated eid.
 */
package com.braravel.room.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "watch_video_info")
data class WatchVideoInfo(
    @PrimaryKey(autoGenerate = true) var eid: Long = 0,
    var genId: String = "",
    var type: Int = 0,
    @ColumnInfo(defaultValue = "''") var tag: String = ""
)
