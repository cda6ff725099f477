/*
 * Gives the main screen two network calls. One uploads the connected aircraft's name, serial,
 * model and firmware version, plus the remote controller's serial and firmware version. The other
 * fetches plate info for the aircraft serial into AircraftCacheHelper. connectStatus is an
 * observable pair exposed for binding and is not written here.
 */
package com.tellevan.fusion5.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.api.ApiClient
import com.tellevan.fusion5.base.network.AppException
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.manager.FlightControllerKeyManager
import com.tellevan.fusion5.manager.RemoteControllerKeyManager
import com.tellevan.fusion5.util.request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    /**
     * Time in milliseconds of the last accepted upload; zero lets the first call through.
     */
    private var fastPreTime = 0L

    val connectStatus = ObservableField<Pair<String, String>>()

    fun uploadDeviceInfo(error: (AppException) -> Unit) {
        // 防抖
        val curTime = TimeUtils.getNowMills()
        // Rejected calls leave fastPreTime unchanged. For example, with an upload accepted at
        // 10,000 ms, a call at 11,200 ms (1,200 apart) is dropped, and one at 11,600 ms (1,600
        // from 10,000) goes ahead.
        if (curTime - fastPreTime <= 1500) {
            return
        }
        fastPreTime = curTime

        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            params["name"] = AircraftHelper.getInstance().aircraftData.droneName
            params["droneSn"] = AircraftHelper.getInstance().aircraftData.flightSn
            params["model"] = AircraftCacheHelper.getInstance().productType?.name ?: ""
            params["firmwareVersion"] = FlightControllerKeyManager.keyFirmwareVersion ?: ""
            // The remote controller data is nested under the "parent" key.
            val parent = HashMap<String, Any?>()
            parent["firmwareVersion"] = RemoteControllerKeyManager.keyFirmwareVersion ?: ""
            parent["deviceSn"] = AircraftHelper.getInstance().aircraftData.remoteSn
            params["parent"] = parent
            // The success result is ignored; only failures reach the error callback.
            request({
                      ApiClient.apiServiceRetrofit.requestUploadDroneData(params)
            }, {

            }, {
                error(it)
            }, false)
        }
    }

    fun queryPlateInfo(finish: (() -> Unit)? = null) {
        val flightSn = AircraftHelper.getInstance().aircraftData.flightSn
        request({
            // flightSn must be non-null here, or the !! throws.
            ApiClient.apiServiceRetrofit.requestGetByDroneSn(flightSn!!)
        }, {
            // A null response leaves the cached plate info unchanged but still runs finish.
            it?.let {
                AircraftCacheHelper.getInstance().plateInfo = it
                AircraftCacheHelper.getInstance().plateSelInfo.initFirst(it)
            }
            if (null != finish) {
                finish()
            }
        }, {
            // finish also runs on failure, so the caller's completion step happens either way.
            if (null != finish) {
                finish()
            }
        }, true)
    }

}
