/*
 * Requests detailed location strings for two location values and publishes the result as a
 * one-shot LiveData event for observers.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.api.ApiService
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.util.request

class PlatePanelViewModel : BaseViewModel() {
    val detailAdrEvent: EventLiveData<List<String>> = EventLiveData()

    /**
     * The success path posts the returned list, and the failure path posts an empty list, so
     * observers always get a value.
     */
    fun queryDetailLocation(dLInfo: String, lDInfo: String) {
        request({
            ApiClient.instance.instanceRetrofit(ApiService::class.java).queryDetailLocation(dLInfo, lDInfo)
        }, {
            detailAdrEvent.postValue(it)
        }, {
            detailAdrEvent.postValue(arrayListOf())
        })
    }
}
