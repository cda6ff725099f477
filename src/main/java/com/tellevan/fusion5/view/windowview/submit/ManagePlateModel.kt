/*
 * Holds one case's detail and drives three requests: load by id into itemLiveData, submit the
 * loaded case, and save edited fields. Results go out as events. submitLiveData carries true after
 * a submit and false after a save. Failures post their message to errorLiveData. submit acts on
 * whatever itemLiveData currently holds, so a load must have delivered first.
 */
package com.tellevan.fusion5.view.windowview.submit

import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.ui.fragment.submit.plate.IllegalDetailVo
import com.tellevan.fusion5.util.request

class ManagePlateModel: BaseViewModel() {
    val editModeLiveData = EventLiveData<Int>() // 1: 可编辑
    val itemLiveData = EventLiveData<IllegalDetailVo>()
    val submitLiveData = EventLiveData<Boolean>()
    val errorLiveData = EventLiveData<String>()

    // 按ID获取案件详情
    fun requestDataItem(id: Long) {
        request({ ApiClient.apiServiceRetrofit.requestIllegalDetail(id) }, { response ->
            itemLiveData.postValue(response)
        }, {
            errorLiveData.postValue(it.errorMsg)
        }, true)
    }

    // 提交案件
    fun submit() {
        // postValue is applied later, so right after a load the value may still be null, and then
        // submit sends nothing and posts nothing.
        val data = itemLiveData.value
        if (data != null) {
            request({ ApiClient.apiServiceRetrofit.requestIllegalSubmit(data.id) }, {
                submitLiveData.postValue(true)
            }, {
                errorLiveData.postValue(it.errorMsg)
            }, false)
        }
    }

    // 保存缓存案件
    fun saveCache(params: HashMap<String, Any>) {
        request({ ApiClient.apiServiceRetrofit.requestIllegalUpdate(params) }, {
            submitLiveData.postValue(false)
        }, {
            // A failed save posts 1 so the view returns to editable mode before the error is
            // shown.
            editModeLiveData.postValue(1)
            errorLiveData.postValue(it.errorMsg)
        }, true)
    }
}
