/*
 * Loads the evidence lists for the manage screen from local databases and a remote API, and
 * publishes each result through one-shot event LiveData fields. Local media from the last seven
 * days is grouped per evidence record, kept only for the logged-in user, grouped by record type
 * and posted. Paged lists and deletions pick an endpoint by tab index: 1, 2, or any other value.
 * Traffic info is nested into trafficInfoMap before the traffic codes are fetched. Failures are
 * reported through events or toasts instead of being thrown.
 */
package com.tellevan.fusion5.ui.fragment.manage

import androidx.lifecycle.viewModelScope
import com.tellevan.fusion5.App
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.network.ExceptionHandle
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.base.BasePageResult
import com.tellevan.fusion5.entity.db.EvidenceRecordRepository
import com.tellevan.fusion5.entity.db.MediaFileCacheRepository
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.fragment.submit.plate.EvidenceVo
import com.tellevan.fusion5.ui.fragment.submit.plate.TrafficCodeVo
import com.tellevan.fusion5.ui.fragment.submit.plate.TrafficInfoVo
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.request
import com.tellevan.fusion5.util.requestCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class ManageViewModel : BaseViewModel() {


    val resultAction: EventLiveData<BasePageResult<EvidenceVo>> = EventLiveData()
    /**
     * The first value is the page that failed, so the observer can tell which page load to roll
     * back.
     */
    val errorRequestData: EventLiveData<Pair<Int, String>> = EventLiveData()
    /**
     * An empty string means the deletion succeeded; any other value is the error message.
     */
    val delItemData: EventLiveData<String> = EventLiveData()
    val evidenceGroupMapData: EventLiveData<Map<Int, List<EvidenceRecordGroup>>> = EventLiveData()
    val trafficCodeData: EventLiveData<List<TrafficCodeVo>> = EventLiveData()
    val trafficInfoData: EventLiveData<String> = EventLiveData()
    val countEvent:EventLiveData<Int> = EventLiveData()
    val repository: MediaFileCacheRepository by lazy {
        RepositoryProvider.providerMediaFileCacheRepository(App.application)
    }
    val evRepository: EvidenceRecordRepository by lazy {
        RepositoryProvider.providerEvidenceRecordRepository(App.application)
    }

    /**
     * Nested by xzqhStr, then dlStr, then ldStr, then typeStr. It stays empty until a traffic info
     * request succeeds, and each success replaces the whole map.
     */
    var trafficInfoMap : Map<String,Map<String,Map<String,Map<String,List<TrafficInfoVo>>>>> = mapOf()


    /**
     * Does nothing when no user is logged in; the database work runs on the IO dispatcher.
     */
    fun convertEvGroupMapDataAndFlushData() {
        AccountHelper.getInstance().userInfoVo?.let { userInfoVo ->
            val userId = userInfoVo.id
            viewModelScope.launch(Dispatchers.IO) {
                //获取最近一周的数据
                val calendar = Calendar.getInstance()
                // Sets the time to midnight today and then goes back seven days, so a call at any
                // hour on the 10th uses 00:00 on the 3rd as the start.
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.add(Calendar.DAY_OF_MONTH, -7)
                val startTime = calendar.timeInMillis
                //按照时间排序
                val mediaFileBeans = repository.findMediaFileTime(startTime).groupBy {
                    it.evRecordTime
                }.toSortedMap(compareByDescending { it })
                val data = mediaFileBeans.mapNotNull { entry ->
                    val evTime = entry.key
                    // Each group's record is looked up by its start time; groups whose record has
                    // a different userId are dropped.
                    val er = evRepository.findByStartTime(evTime)
                    //对用户id的过滤
                    if (er?.userId == userId) {
                        val es = entry.value
                        EvidenceRecordGroup(er, es.toMutableList())
                    } else {
                        null
                    }
                }
                //更新状态
                data.map {
                    // Marks records whose start time is in the app-wide upload list with
                    // uploadStatus 1, changing the record objects in place.
                    if (appViewModel.uploadEvIdList.contains(it.er.startTime)) {
                        it.er.uploadStatus = 1
                    }
                }
                val resultData = data.groupBy {
                    it.er.type
                }
                evidenceGroupMapData.postValue(resultData)
            }
        }
    }

    /**
     * Tab 1 loads the accident page, tab 2 the danger page, and any other tab the illegal page;
     * every request also sends the drone serial as pilotSn.
     */
    fun requestPage(page: Int, pageSize: Int, tabIndex: Int) {
        val params = hashMapOf<String, Any>(
            "pageNo" to page,
            "pageSize" to pageSize
        )
        params["pilotSn"] = AircraftCacheHelper.instance.droneSn
        requestCheck({
            when(tabIndex){
                1 -> ApiClient.apiServiceRetrofit.requestAccidentPage(params)
                2 -> ApiClient.apiServiceRetrofit.requestDangerPage(params)
                else -> ApiClient.apiServiceRetrofit.requestIllegalPage(params)
            }
        }, {
            resultAction.postValue(it as BasePageResult<EvidenceVo>)
        }, { e ->
            errorRequestData.postValue(page to e.errorMsg)
            ToastUtil.showFailed(e.errorMsg)
        }, true)
    }


    fun requestTrafficListInfo(){
        val sn = AircraftCacheHelper.instance.droneSn
        // Without a drone serial, neither request is made and no event is posted.
        if (sn.isNullOrEmpty()){
            return
        }
        viewModelScope.launch {
            // runCatching keeps a failed traffic info call from ending the coroutine, so the
            // traffic code request still runs afterwards.
            val trafficInfoResult = runCatching { ApiClient.apiServiceRetrofit.requestTrafficInfo(sn) }
            trafficInfoResult.onSuccess { response ->
                if (response.isSuccess()){
                    val data = response.data.groupBy {
                        it.xzqhStr
                    }.mapValues {
                        it.value.groupBy {
                            group -> group.dlStr
                        }.mapValues { group ->
                            group.value.groupBy { group1 ->
                                group1.ldStr
                            }.mapValues { group2 ->
                                group2.value.groupBy { group3 -> group3.typeStr }
                            }
                        }
                    }
                    this@ManageViewModel.trafficInfoMap = data
                    // An empty string tells observers that trafficInfoMap is ready; otherwise the
                    // server message or the error text is posted.
                    trafficInfoData.postValue("")
                }else{
                    trafficInfoData.postValue(response.msg)
                }
            }
            trafficInfoResult.onFailure { exception ->
                trafficInfoData.postValue(ExceptionHandle.handleException(exception).errorMsg)
            }
            //请求交通代码
            val trafficCodeResult = runCatching { ApiClient.apiServiceRetrofit.requestTrafficCode(sn) }
            // Failed or unsuccessful traffic code responses post nothing.
            trafficCodeResult.onSuccess { response ->
                if (response.isSuccess()){
                    trafficCodeData.postValue(response.data)
                }
            }
        }
    }

    /**
     * Sends all ids in one request, with the endpoint chosen by tab index in the same way as
     * requestPage.
     */
    fun requestDelItem(list: List<Long>, tabIndex: Int) {
        val params = hashMapOf<String, Any>("ids" to list)
        request({
            when(tabIndex){
                1 -> ApiClient.apiServiceRetrofit.requestDelAccident(params)
                2 -> ApiClient.apiServiceRetrofit.requestDelDanger(params)
                else -> ApiClient.apiServiceRetrofit.requestDelIllegal(params)
            }
        }, {
            delItemData.postValue("")
        }, {
            delItemData.postValue(it.errorMsg)
        })
    }
}
