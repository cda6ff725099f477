/*
 * Loads accident or danger detail records from the API and lets the screen submit them or save
 * edits, reporting each outcome through one-shot LiveData events. A detail request stores its
 * result in accidentLiveData or dangerLiveData, and the submit methods read that stored value, so
 * a detail must be loaded before submitting. Saves and submits share submitLiveData, while every
 * failure posts the exception's message to errorLiveData.
 */
package com.tellevan.fusion5.view.windowview.submit

import com.tellevan.fusion5.api.ApiClient.Companion.apiServiceRetrofit
import com.tellevan.fusion5.base.network.AppException
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.ui.fragment.submit.plate.AccidentDetailVo
import com.tellevan.fusion5.ui.fragment.submit.plate.DangerDetailVo
import com.tellevan.fusion5.util.request

class ManageAccidentModel :BaseViewModel(){
    val submitLiveData         = EventLiveData<Boolean>()
    val errorLiveData          = EventLiveData<String>()
    /**
     * Within this class it only ever receives 1, posted when a save fails.
     */
    val editModeLiveData       = EventLiveData<Int>()
    val accidentLiveData       = EventLiveData<AccidentDetailVo>()
    val dangerLiveData         = EventLiveData<DangerDetailVo>()

    var mVioCodeList: MutableList<String> = mutableListOf()

    fun requestAccidentItem(id:Long){
        request({ apiServiceRetrofit.requestAccidentDetail(id) }, {
            accidentLiveData.postValue(it)
        },{ it: AppException ->
            errorLiveData.postValue(it.errorMsg)
        }, true)
    }

    fun requestDangerItem(id:Long){
        request({apiServiceRetrofit.requestDangerDetail(id) }, {
            dangerLiveData.postValue(it)
        },{ it: AppException ->
            errorLiveData.postValue(it.errorMsg)
        }, true)
    }

    fun submitAccident(){
        // If no detail has been loaded, the value is null and nothing is sent, with no error
        // posted either.
        accidentLiveData.value?.let {
            request({ apiServiceRetrofit.requestAccidentSubmit(it.id) }, {
                submitLiveData.postValue(true)
            },{ it: AppException ->
                errorLiveData.postValue(it.errorMsg)
            }, false)
        }
    }

    fun submitDanger(){
        // Uses the same null guard as submitAccident, sending the loaded danger's id.
        dangerLiveData.value?.let {
            request({ apiServiceRetrofit.requestDangerSubmit(it.id) }, {
                submitLiveData.postValue(true)
            },{ it: AppException ->
                errorLiveData.postValue(it.errorMsg)
            }, false)
        }
    }

    /**
     * Success posts false rather than true, so observers of submitLiveData can tell a save apart
     * from a submit.
     */
    fun saveAccidentCache(params:HashMap<String, Any>){
        request({ apiServiceRetrofit.requestAccidentUpdate(params) }, {
            submitLiveData.postValue(false)
        },{ it: AppException ->
            editModeLiveData.postValue(1)
            errorLiveData.postValue(it.errorMsg)
        },true)
    }

    fun saveDangerCache(params:HashMap<String, Any>){
        request({ apiServiceRetrofit.requestDangerUpdate(params) }, {
            submitLiveData.postValue(false)
        },{ it: AppException ->
            editModeLiveData.postValue(1)
            errorLiveData.postValue(it.errorMsg)
        },true)
    }
}
