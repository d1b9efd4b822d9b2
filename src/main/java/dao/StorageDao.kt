/*
 * Room key-value queries on KeyValueEntity. getValue returns null for an absent key, put replaces
 * any row with the same key, and remove deletes it.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import es.braratra.ccmaplayer.storage.KeyValueEntity

@Dao
interface StorageDao {
    @Query("SELECT value FROM KeyValueEntity WHERE `key` = :key")
    fun getValue(key: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(item: KeyValueEntity)

    @Query("DELETE FROM KeyValueEntity WHERE `key` = :key")
    fun remove(key: String)
}
