/*
 * Room entity for the setting_info table. An eid of 0 lets SQLite assign the key on insert; tag,
 * scene, sourceId and wheelState carry schema defaults equal to their Kotlin defaults, so scene
 * starts at 1 rather than 0 both in code and in the table.
 */
package com.braravel.room.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "setting_info")
data class SettingInfo(
    @PrimaryKey(autoGenerate = true) var eid: Long = 0,
    var genId: String = "",
    var id: Long = 0,
    var type: Int = 0,
    @ColumnInfo(defaultValue = "''") var tag: String = "",
    @ColumnInfo(defaultValue = "1") var scene: Int = 1,
    @ColumnInfo(defaultValue = "0") var sourceId: Long = 0,
    @ColumnInfo(defaultValue = "0") var wheelState: Int = 0
)
