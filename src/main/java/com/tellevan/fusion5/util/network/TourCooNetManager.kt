/*
 * Keeps one process-wide watcher of network changes. Construction registers a
 * NetWorkStatusCallBack for a default NetworkRequest, and callers read state through that
 * callback's EventLiveData. getInstance builds the object once with double-checked locking, and
 * unRegister leaves INSTANCE set, so later getInstance calls return the same, now unregistered,
 * object.
 */
package com.tellevan.fusion5.util.network

import android.app.Application
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkRequest

import com.tellevan.fusion5.base.viewmodel.EventLiveData

/**
 * 网络状态管理
 */
class TourCooNetManager(private val application: Application) {

    private val netStatusCallBack = NetWorkStatusCallBack(application)

    init {
        val request = NetworkRequest.Builder().build()
        val manager = application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerNetworkCallback(request, netStatusCallBack)
    }

    fun getNetStateLiveData(): EventLiveData<Int> = netStatusCallBack.getNetStateLiveData()

    fun unRegister() {
        try {
            val manager = application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.unregisterNetworkCallback(netStatusCallBack)
        } catch (e: Exception) {
            // Failures such as removing a callback that is not registered are only printed, so
            // teardown carries on.
            e.printStackTrace()
        }
    }

    companion object {

        @Volatile
        private var INSTANCE: TourCooNetManager? = null

        @JvmStatic
        fun getInstance(application: Application): TourCooNetManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: TourCooNetManager(application).also { INSTANCE = it }
            }
        }
    }
}
