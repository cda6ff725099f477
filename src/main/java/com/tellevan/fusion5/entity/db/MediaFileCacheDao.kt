/*
 * Room queries for the MediaFile table plus the Keyboard table, both wrapped by
 * MediaFileCacheRepository. Media inserts ignore conflicts so stored rows are kept, while keyboard
 * inserts replace, so a re-inserted keyboard row overwrites the one it conflicts with.
 */
package com.tellevan.fusion5.entity.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tellevan.fusion5.entity.keyborad.KeyBoardEntity
import com.tellevan.fusion5.entity.media.MediaFileCache

@Dao
interface MediaFileCacheDao {
    /**
     * IGNORE skips a row that hits a uniqueness conflict and leaves the stored row unchanged.
     */
    @Insert(entity = MediaFileCache::class, onConflict = OnConflictStrategy.IGNORE)
    fun insert(mediaFileCache: MediaFileCache)

    @Insert(entity = MediaFileCache::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(data: List<@JvmSuppressWildcards MediaFileCache>)

    @Update(entity = MediaFileCache::class, onConflict = OnConflictStrategy.REPLACE)
    fun update(mediaFileCache: MediaFileCache)

    @Query("delete from MediaFile where id = :id")
    fun deleteById(id: Int)

    /**
     * Deletes every listed id in one statement; an empty list deletes nothing.
     */
    @Query("delete from MediaFile where id in (:data)")
    fun deleteAll(data: List<Int>)

    /**
     * Matches only when id and file name both agree, and returns null when no row does.
     */
    @Query("select * from MediaFile where id = :id and file_name = :fileName")
    fun findById(id: Int, fileName: String): MediaFileCache?

    @Query("select * from MediaFile where file_name = :fileName ")
    fun findByName(fileName: String): MediaFileCache

    /**
     * Media rows grouped under one evidence time, highest ev_sort first.
     */
    @Query("select * from MediaFile where evidence_time = :evTime order by ev_sort desc")
    fun findByGropEvidence(evTime: Long): List<MediaFileCache>

    @Query("select * from MediaFile where last_file_time >= :start")
    fun findMediaFileTime(start: Long): List<MediaFileCache>

    @Query("delete from Keyboard where keycode = :code")
    suspend fun deleteKeyboardByCode(code: Int)

    /**
     * Returns the row id Room assigns to the inserted row.
     */
    @Insert(entity = KeyBoardEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKeyboardEntity(keyBoardEntity: KeyBoardEntity):Long

    @Query("delete from Keyboard")
    suspend fun deleteKeyboardAll()

    @Query("SELECT * FROM Keyboard")
    suspend fun getKeyboards(): List<KeyBoardEntity>

    @Query("SELECT * FROM Keyboard where keycode = :keycode")
    suspend fun getKeyboardByKeycode(keycode:Int): KeyBoardEntity
}
