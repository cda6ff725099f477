/*
 * Singleton facade over EvidenceRecordDao that forwards calls, stamping updateTime before each
 * update. getInstance keeps the first instance it builds, so a DAO passed on later calls is
 * ignored; RepositoryProvider therefore always hands in the DAO of the shared database.
 */
package com.tellevan.fusion5.entity.db

import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.entity.media.EvidenceRecord

class EvidenceRecordRepository private constructor(private val dao: EvidenceRecordDao) {
    companion object {
        @Volatile
        private var instance: EvidenceRecordRepository? = null

        fun getInstance(dao: EvidenceRecordDao): EvidenceRecordRepository {
            return instance ?: synchronized(this) {
                instance ?: EvidenceRecordRepository(dao).also { instance = it }
            }
        }
    }

    suspend fun insert(evidenceRecord: EvidenceRecord) {
        dao.insert(evidenceRecord)
    }

    fun update(evidenceRecord: EvidenceRecord) {
        // Stamps the current time in milliseconds so the stored row shows when it last changed.
        evidenceRecord.updateTime = TimeUtils.getNowMills()
        dao.update(evidenceRecord)
    }

    suspend fun queryDailyRecords(daily: Long): List<EvidenceRecord> {
        return dao.queryDailyRecords(daily)
    }

    suspend fun queryRecordsByTime(
        millis: Long,
        indexType: Int = 0
    ): List<EvidenceRecord> {
        return dao.queryRecordsByTime(millis, indexType)
    }

    suspend fun queryAccidentByTime(millis: Long): List<EvidenceRecord> {
        return dao.queryAccidentByTime(millis)
    }

    suspend fun deleteDaily(daily: Long) {
        dao.deleteDaily(daily)
    }

    suspend fun findByStartTime(time: Long): EvidenceRecord {
        return dao.findByStartTime(time)
    }

    suspend fun deleteItem(ev: EvidenceRecord) {
        // Deletes by start time, so every row sharing that start time is removed.
        dao.deleteItemById(ev.startTime)
    }
}
