/*
 * Room entity for the favorite_info table; an eid of 0 lets SQLite assign the key on insert, and
 * tag and sourceId carry schema defaults equal to their Kotlin defaults.
 */
package com.braravel.room.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_info")
data class FavoriteInfo(
    @PrimaryKey(autoGenerate = true) var eid: Long = 0,
    var genId: String = "",
    var id: Long = 0,
    var type: Int = 0,
    @ColumnInfo(defaultValue = "''") var tag: String = "",
    @ColumnInfo(defaultValue = "0") var sourceId: Long = 0
)
