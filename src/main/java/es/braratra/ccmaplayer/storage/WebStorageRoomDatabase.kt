/*
 * Room database that stores KeyValueEntity rows in "PlayerDatabase.db" and exposes them through
 * StorageDao. getDatabase lazily creates one shared instance per process using double-checked
 * locking.
 */
package es.braratra.ccmaplayer.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.StorageDao

@Database(entities = [KeyValueEntity::class], version = WebStorageConstants.DATABASE_VERSION, exportSchema = false)
abstract class WebStorageRoomDatabase : RoomDatabase() {

    abstract fun database(): StorageDao

    companion object {
        /**
         * Volatile makes a fully built instance visible to other threads that read it outside the
         * lock.
         */
        @Volatile
        private var instance: WebStorageRoomDatabase? = null

        private fun buildDatabase(context: Context): WebStorageRoomDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                WebStorageRoomDatabase::class.java,
                "PlayerDatabase.db"
            ).build()
        }

        fun getDatabase(context: Context): WebStorageRoomDatabase {
            var database = instance

            if (database == null) {
                synchronized(this) {
                    // The value is read again inside the lock because another thread may have
                    // built the database while this one was waiting.
                    database = instance

                    if (database == null) {
                        database = buildDatabase(context)
                        instance = database
                    }
                }
            }

            return database!!
        }
    }

}
