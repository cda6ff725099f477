/*
 * Builds the current user's evidence records from the past week of cached media and publishes them
 * keyed by evidence type. Loading runs on the IO dispatcher, where media files are grouped by
 * record time, each group is matched to an evidence record, records belonging to other users are
 * dropped, and the result is posted through evidenceGroupMapData. If no user is logged in, nothing
 * is posted.
 */
package com.tellevan.fusion5.view.windowview.dialog

import androidx.lifecycle.viewModelScope
import com.tellevan.fusion5.App
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.db.EvidenceRecordRepository
import com.tellevan.fusion5.entity.db.MediaFileCacheRepository
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class ManageEvidenceViewModel : BaseViewModel() {
    var data: EventLiveData<String> = EventLiveData()

    /**
     * Both repositories are created from the application context on first use, which happens
     * inside the IO coroutine.
     */
    val repository: MediaFileCacheRepository by lazy {
        RepositoryProvider.providerMediaFileCacheRepository(App.application)
    }
    val evRepository: EvidenceRecordRepository by lazy {
        RepositoryProvider.providerEvidenceRecordRepository(App.application)
    }

    val evidenceGroupMapData = EventLiveData<MutableMap<Int, List<EvidenceRecordGroup>>>()

    /**
     * 将媒体文件集合转换为证据集合并刷新证据数据源
     */
    fun convertEvGroupMapDataAndFlushData() {
        //当前登录的用户id
        AccountHelper.getInstance().userInfoVo?.id?.let { userId ->
            viewModelScope.launch(Dispatchers.IO){
                //过滤7天前的视频数据
                val calendar = Calendar.getInstance()
                // Zeroing the time of day, then going back seven days, sets the cutoff at
                // midnight: a call at 15:30 on the 10th gives 00:00 on the 3rd.
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                calendar.add(Calendar.DAY_OF_MONTH, -7)
                val timeInMillis = calendar.timeInMillis

                repository.findMediaFileTime(timeInMillis).groupBy {
                    it.evRecordTime
                }.toSortedMap(compareByDescending<Long> {
                    it
                }).map { mapCache ->
                    //通过mapCache的startTime在电子证据库中查询出该条证据记录
                    evRepository.findByStartTime(mapCache.key)?.let {
                        if (it.userId == userId) {
                            EvidenceRecordGroup(it, mapCache.value.toMutableList()).also {
                                //判断当前证据是否已上传到服务器
                                if (appViewModel.uploadEvIdList.contains(it.er.startTime)) {
                                    it.er.uploadStatus = 1
                                }
                            }
                        } else {
                            null
                        }
                    }
                }.filterNotNull().groupBy {
                    it.er.type
                }.apply {
                    // groupBy returns a LinkedHashMap, so the cast to MutableMap succeeds.
                    evidenceGroupMapData.postValue(this as MutableMap<Int, List<EvidenceRecordGroup>>)
                }
            }
        }
    }
}
