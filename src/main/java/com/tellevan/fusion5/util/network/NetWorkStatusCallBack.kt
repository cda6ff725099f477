/*
 * Once registered with ConnectivityManager, turns network callbacks into integer states posted to
 * an EventLiveData. postValue lets the callbacks post from their own thread.
 */
package com.tellevan.fusion5.util.network

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.util.NetworkUtil

/**
 * 网络变化回调，把网络状态（NET_*）发到 netStateLiveData
 */
class NetWorkStatusCallBack(private val application: Application) : ConnectivityManager.NetworkCallback() {

    private val netStateLiveData = EventLiveData<Int>()

    fun getNetStateLiveData(): EventLiveData<Int> = netStateLiveData

    //断开的网络之外还有可用网络时不算断网
    override fun onLost(network: Network) {
        if (!NetworkUtil.isConnected(application)) netStateLiveData.postValue(NET_NONE)
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // Wi-Fi is checked before cellular, so a network with both reports NET_WIFI. Every
        // capability change posts, so the same state can be posted again and again.
        netStateLiveData.postValue(
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NET_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NET_MOBILE
                else -> NET_OTHER
            }
        )
    }

    companion object {
        const val NET_NONE = -1
        const val NET_OTHER = 0
        const val NET_WIFI = 1
        const val NET_MOBILE = 2
    }
}
