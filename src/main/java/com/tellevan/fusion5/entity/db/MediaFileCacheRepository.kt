/*
 * Singleton facade over MediaFileCacheDao that forwards media cache and keyboard mapping calls and
 * can seed default key bindings. getInstance keeps the first instance it builds, so a DAO passed
 * on later calls is ignored. The non-suspend methods call blocking DAO queries directly, so the
 * caller decides which thread runs them.
 */
package com.tellevan.fusion5.entity.db

import com.tellevan.fusion5.entity.keyborad.KeyBoardEntity
import com.tellevan.fusion5.entity.keyborad.KeyBoardEnum
import com.tellevan.fusion5.entity.keyborad.KeyFunctionEnum
import com.tellevan.fusion5.entity.media.MediaFileCache

class MediaFileCacheRepository private constructor(private val dao:MediaFileCacheDao) {
    companion object {
        @Volatile
        private var instance: MediaFileCacheRepository? = null

        fun getInstance(dao: MediaFileCacheDao): MediaFileCacheRepository {
            return instance ?: synchronized(this) {
                instance ?: MediaFileCacheRepository(dao).also { instance = it }
            }
        }
    }

    fun findById(id: Int,fileName: String): MediaFileCache? {
        return dao.findById(id, fileName)
    }

    fun findByEvidenceList(evTime: Long): List<MediaFileCache>{
        return dao.findByGropEvidence(evTime)
    }

    fun findMediaFileTime(start: Long) :List<MediaFileCache>{
        return dao.findMediaFileTime(start)
    }

    /**
     * Inserts the batch with IGNORE, so entries already stored stay as they are and only new ones
     * are added.
     */
    suspend fun insertOrIgnoreAll(data:List<MediaFileCache>){
        dao.insertAll(data)
    }

    fun update(mediaFileCache: MediaFileCache){
        dao.update(mediaFileCache)
    }

    /**
     * Deletes by id alone; the other fields of cache play no part.
     */
    fun deleteItem(cache: MediaFileCache) {
        dao.deleteById(cache.id)
    }

    /**
     * Removes all rows whose ids are listed, in a single DELETE.
     */
    fun deleteAll(data: List<Int>){
        dao.deleteAll(data)
    }

    fun findByFileName(fileName: String): MediaFileCache? {
        return dao.findByName(fileName)
    }

    suspend fun insertKeyboardEntity(data:KeyBoardEntity):Long{
        return dao.insertKeyboardEntity(data)
    }

    suspend fun deleteKeyboardByCode(code: Int) {
        dao.deleteKeyboardByCode(code)
    }

    suspend fun deleteKeyboardAll(){
        dao.deleteKeyboardAll()
    }

    suspend fun getKeyboards(): List<KeyBoardEntity>{
        return dao.getKeyboards()
    }

    suspend fun getKeyboardByKeycode(keycode: Int): KeyBoardEntity{
        return dao.getKeyboardByKeycode(keycode)
    }

    /**
     * Seeds five bindings: C1, C2 and C4 get GIMBAL_RECENTER, GIMBAL_ONLY_YAW and
     * CAMERA_SCROLL_ZOOM, and FIVE_UP and FIVE_DOWN get EV_ADD and EV_REDUCE, each storing the
     * function's title and value. Every insert replaces a conflicting row, so running this again
     * rewrites these five keys and leaves other bindings untouched.
     */
    suspend fun initDefaultKeyboardValue(){
        insertKeyboardEntity(KeyBoardEntity(KeyBoardEnum.C1.keycode, KeyFunctionEnum.GIMBAL_RECENTER.title).apply { functionValue = KeyFunctionEnum.GIMBAL_RECENTER.value })
        insertKeyboardEntity(KeyBoardEntity(KeyBoardEnum.C2.keycode, KeyFunctionEnum.GIMBAL_ONLY_YAW.title).apply { functionValue = KeyFunctionEnum.GIMBAL_ONLY_YAW.value })
        insertKeyboardEntity(KeyBoardEntity(KeyBoardEnum.C4.keycode, KeyFunctionEnum.CAMERA_SCROLL_ZOOM.title).apply { functionValue = KeyFunctionEnum.CAMERA_SCROLL_ZOOM.value })
        insertKeyboardEntity(KeyBoardEntity(KeyBoardEnum.FIVE_UP.keycode, KeyFunctionEnum.EV_ADD.title).apply { functionValue = KeyFunctionEnum.EV_ADD.value })
        insertKeyboardEntity(KeyBoardEntity(KeyBoardEnum.FIVE_DOWN.keycode, KeyFunctionEnum.EV_REDUCE.title).apply { functionValue = KeyFunctionEnum.EV_REDUCE.value })
    }
}
