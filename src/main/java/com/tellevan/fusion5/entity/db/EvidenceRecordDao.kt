/*
 * Room queries over the evidenceRecord table, filtered and ordered by start_time, which
 * EvidenceRecordRepository wraps.
 */
package com.tellevan.fusion5.entity.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tellevan.fusion5.entity.media.EvidenceRecord

@Dao
interface EvidenceRecordDao {
    /**
     * REPLACE overwrites a conflicting row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(evidenceRecord: EvidenceRecord)

    @Update
    fun update(evidenceRecord: EvidenceRecord)

    @Query("delete from evidenceRecord where start_time = :time")
    fun deleteItemById(time: Long)

    @Query("SELECT * FROM evidenceRecord WHERE start_time >= :daily ORDER BY start_time DESC")
    suspend fun queryDailyRecords(daily: Long): List<EvidenceRecord>

    /**
     * Newest records at or before millis, capped at indexType rows; e.g. millis 1000 with rows at
     * 500, 900 and 1200 and a limit of 1 returns only the 900 row.
     */
    @Query("SELECT * FROM evidenceRecord WHERE start_time <= :millis ORDER BY start_time DESC LIMIT :indexType")
    suspend fun queryRecordsByTime(
        millis: Long,
        indexType: Int
    ): List<EvidenceRecord>

    /**
     * Records whose start-to-end span covers millis, newest first.
     */
    @Query("SELECT * FROM evidenceRecord WHERE start_time <= :millis and end_time >= :millis ORDER BY start_time DESC")
    suspend fun queryAccidentByTime(millis: Long): List<EvidenceRecord>

    @Query("delete FROM evidenceRecord WHERE start_time >= :daily")
    suspend fun deleteDaily(daily: Long)

    @Query("select * from evidenceRecord where start_time = :time")
    fun findByStartTime(time: Long): EvidenceRecord
}
