/*
 * Room database over media file caches, evidence records and keyboard entries, shared as one
 * lazily built instance per process; keyboard rows are reached through the media file cache DAO.
 */
package com.tellevan.fusion5.entity.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tellevan.fusion5.entity.keyborad.KeyBoardEntity
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.MediaFileCache

@Database(entities = [MediaFileCache::class, EvidenceRecord::class, KeyBoardEntity::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun mediaFileCacheDao(): MediaFileCacheDao
    abstract fun evidenceRecordDao(): EvidenceRecordDao

    companion object {
        @Volatile
        private var INSTANCE: AppDataBase? = null
        fun getInstance(context: Context): AppDataBase {
            // The second null check inside the lock keeps two racing threads from each building a
            // database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
        }

        private fun buildDatabase(context: Context): AppDataBase {
            return Room.databaseBuilder(
                context.applicationContext,
                AppDataBase::class.java,
                "aircraft_manager.db",
            ).fallbackToDestructiveMigration()//当升级版本不进行数据库迁移会error，使用fallbackToDestructiveMigration后升级会重建数据库
                .build()
        }
    }
}
