/*
 * Builds each repository from the DAO of the shared AppDataBase, so every caller gets the same
 * database and repository instances.
 */
package com.tellevan.fusion5.entity.db

import android.content.Context

object RepositoryProvider {
    fun providerMediaFileCacheRepository(context: Context):MediaFileCacheRepository{
        return MediaFileCacheRepository.getInstance(AppDataBase.getInstance(context).mediaFileCacheDao())
    }

    fun providerEvidenceRecordRepository(context: Context):EvidenceRecordRepository{
        return EvidenceRecordRepository.getInstance(AppDataBase.getInstance(context).evidenceRecordDao())
    }

}
