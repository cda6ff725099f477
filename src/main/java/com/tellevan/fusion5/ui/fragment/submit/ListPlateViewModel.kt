/*
 * Loads the logged-in user's recent captured media, grouped by evidence record, for a list screen,
 * and submits plate-violation events for a record. Loading runs on the IO dispatcher: media newer
 * than a cutoff are grouped by record start time, newest first. Each group is matched to a record
 * owned by the current user and the result is posted to mediaFileListData. processPlateEvent
 * decides whether createPlateEvent must call the server; a successful call stores the returned
 * eventId on the record.
 */
package com.tellevan.fusion5.ui.fragment.submit

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.App
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.db.EvidenceRecordRepository
import com.tellevan.fusion5.entity.db.MediaFileCacheRepository
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.request
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListPlateViewModel : BaseViewModel() {
    val TAG = "PhotoPlateViewModel"

    val mediaFileListData = EventLiveData<List<EvidenceRecordGroup>>()
    val repository: MediaFileCacheRepository by lazy { RepositoryProvider.providerMediaFileCacheRepository(App.application) }
    val evRepository: EvidenceRecordRepository by lazy { RepositoryProvider.providerEvidenceRecordRepository(App.application) }


    fun convertMediaFileListDataToMediaSectionAndFlushData() {
        // With no logged-in user nothing is posted, so observers keep their previous list.
        val userId = AccountHelper.instance.userInfoVo?.id
        if (userId == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // 获取最近七天的mediaFile
            val calendar = Calendar.getInstance()
            // The cutoff is midnight today minus seven days: at 15:30 on the 10th it becomes 00:00
            // on the 3rd, so the list covers today's partial day plus seven full days.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            val sevenDaysAgoTimestamp = calendar.timeInMillis

            val rawList = repository.findMediaFileTime(sevenDaysAgoTimestamp)
            // 按startTime分组
            val grouped = rawList.groupBy { it.evRecordTime }
            // 按startTime降序排序
            val sorted = grouped.toSortedMap(compareByDescending { it })

            // 转换为 EvidenceRecordGroup 列表
            val sortedList = mutableListOf<EvidenceRecordGroup>()
            // Keys are record start times, so each group maps to the single record found for that
            // time; groups with no record, or a record belonging to another user, are dropped.
            for ((startTime, mediaFiles) in sorted) {
                // 没有记录或不属于当前用户则跳过
                val evidenceRecord = evRepository.findByStartTime(startTime)
                if (evidenceRecord == null || evidenceRecord.userId != userId) {
                    continue
                }
                // The copy is a new list but holds the same media objects, so the back-references
                // set below are also visible through the group.
                val mfs = mediaFiles.toMutableList()
                val evidenceRecordGroup = EvidenceRecordGroup(evidenceRecord, mfs)
                // Start times in the app-wide upload list are shown with upload status 1, which
                // overwrites the stored value.
                if (appViewModel.uploadEvIdList.contains(evidenceRecord.startTime)) {
                    evidenceRecord.uploadStatus = 1
                }
                mediaFiles.forEach { mediaFile ->
                    mediaFile.evidenceRecord = evidenceRecord
                }
                sortedList.add(evidenceRecordGroup)
            }
            // postValue is needed because this block runs on the IO dispatcher, not the main
            // thread.
            mediaFileListData.postValue(sortedList.toMutableList())
        }


    }


    fun init() {

    }

    fun destroy() {

    }


    override fun onCleared() {
        super.onCleared()
    }

    // 处理车牌事件
    fun processPlateEvent(data: List<MediaFileCache>, er: EvidenceRecord, onSuccess: () -> Unit, onError: () -> Unit) {

        // Type 5 records without an eventId create one on the server. All other records,
        // including those that already have an eventId, succeed after 200 ms.
        if (er.type == 5 && er.eventId == null) {
            createPlateEvent(data, er, onSuccess = onSuccess, onError = onError)

        } else {
            viewModelScope.launch {
                // The delay runs in viewModelScope, so onSuccess is never called if the view model
                // is cleared first.
                kotlinx.coroutines.delay(200)
                onSuccess()
            }
        }
    }

    fun createPlateEvent(
        data: List<MediaFileCache>,
        evidenceRecord: EvidenceRecord,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {

        val param = HashMap<String, Any>()
        param["droneSn"] = AircraftCacheHelper.instance.droneSn

        val viocode = evidenceRecord.viocode
        val plateNbr = evidenceRecord.plateNbr
        param["vioCode"] = viocode
        param["licensePlate"] = plateNbr
        val attitudeData = AircraftHelper.instance.attitudeData
        // Without a location fix, both coordinates are sent as the string 0 rather than being left
        // out.
        val gpsLon = attitudeData.locateData?.gpsLon?.toString() ?: "0"
        param["longitude"] = gpsLon
        val gpsLat = attitudeData.locateData?.gpsLat?.toString() ?: "0"
        param["latitude"] = gpsLat
        // strictControl is 1 when the violation code contains that substring and 0 otherwise.
        param["strictControl"] = if (evidenceRecord.viocode.contains("1039")) 1 else 0
        // The capture time comes from the last media item, so data must not be empty, because
        // last() throws on an empty list.
        param["captureTime"] = TimeUtils.millis2String(data.last().createTime)
        param["lddm"] = evidenceRecord.getLDDM()
        param["wfdd"] = evidenceRecord.getWFDD()
        param["wfdz"] = evidenceRecord.getWFDZ()
        param["plateType"] = evidenceRecord.plateTypeCodeStr()

        request(
            {
                ApiClient.apiServiceRetrofit.requestCreatePlateEvent(
                    param
                )
            },
            {
                // Once the eventId is stored, a later processPlateEvent call for this record takes
                // the branch that makes no request.
                evidenceRecord.eventId= it.eventId
                onSuccess();
            },
            {
                ToastUtil.showFailed(it.errorMsg)
                // On failure, the server message is shown and the record gets upload status 3
                // before onError runs, so the caller already sees the new status.
                evidenceRecord.uploadStatus = 3
                onError()
            }
        )
    }


}
