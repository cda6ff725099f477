/*
 * Wraps an AMap location client so a caller gets a position fix, with the result passed through a
 * callback. A caller first calls initLocation, which creates or reuses the client, applies the
 * options from getDefaultOption and attaches listener; only then may startLocation and
 * stopLocation run, since both force-unwrap the client. The listener writes each successful fix
 * into companion fields shared by every instance and forwards it through locateSuccess, or passes
 * failures through locateFailed, to the one registered OnLocateCompleteListener. After the first
 * success the client is stopped; failures leave it polling.
 */
package com.tellevan.fusion5.util

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.NetworkUtils
import com.tellevan.fusion5.App

/**
 *
 * 高德地图定位工具类
 *
 */

class AMapLocationUtil {
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var onLocateCompleteListener: OnLocateCompleteListener? = null

    /**
     * Shared by all instances and overwritten on each successful fix; they stay 0.0 until the
     * first success, and failures never reset them.
     */
    companion object {
        var longitude = 0.0
        var latitude = 0.0
    }

    /**
     * Only an errorCode of 0 counts as a fix; any other code, or a null location, reports failure
     * with 0.0 coordinates.
     */
    var listener =
        AMapLocationListener { location ->
            if (null != location) {
                //解析定位结果
                if (location.errorCode == 0) {
                    //定位成功回调信息，设置相关消息
                    longitude = location.longitude //获取经度
                    latitude = location.latitude //获取纬度
                    //获取当前所在区县
                    val locateCityInfo: String? = location.district
                    locateSuccess(longitude, latitude, true, location, locateCityInfo)
                    // Stopping here makes the continuous mode set in getDefaultOption deliver one
                    // fix per startLocation; failures do not stop the client, so it retries every
                    // interval.
                    stopLocation() //停止定位
                } else {
                    locateFailed(false, location)
                }
            } else {
                locateFailed(false, null)
            }
        }

    /* 初始化地图定位 */
    fun initLocation() {
        // The client is kept across calls, but the options are rebuilt each time, so connectivity
        // is re-read on every initLocation.
        if (null == locationClient) locationClient =
            AMapLocationClient(App.application.applicationContext)
        locationOption = getDefaultOption()
        locationClient!!.setLocationOption(locationOption)
        locationClient!!.setLocationListener(listener)
    }

    /* 定位参数配置 */
    private fun getDefaultOption(): AMapLocationClientOption {
        val locationOption = AMapLocationClientOption()
        // Connectivity is sampled once at init; losing the network later does not switch the mode.
        if (NetworkUtils.isConnected()) {
            locationOption.locationMode = AMapLocationMode.Hight_Accuracy //定位模式为高精度定位模式
            locationOption.isGpsFirst = true
        } else {
            locationOption.locationMode = AMapLocationMode.Device_Sensors //仅用gps定位
            locationOption.isGpsFirst = true
        }
        //设置网络请求超时时间
        locationOption.httpTimeOut = 30000
        // Milliseconds between fixes while the client keeps running, for example while fixes keep
        // failing.
        locationOption.interval = 2000
        locationOption.isNeedAddress = true
        //不只定位一次
        locationOption.isOnceLocation = false
        //不等待wifi刷新
        locationOption.isOnceLocationLatest = false
        // This is set on the option class rather than on this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP)
        locationOption.isSensorEnable = true
        locationOption.isWifiScan = true
        //开启缓存定位
        locationOption.isLocationCacheEnable = true
        return locationOption
    }

    /**
     * The success argument is ignored; the callback always gets false, 0.0 coordinates and an
     * empty address.
     */
    private fun locateFailed(success: Boolean, location: AMapLocation?) {
        if (null != onLocateCompleteListener) onLocateCompleteListener!!.onLocateCallBack(
            0.0,
            0.0,
            location,
            false,
            ""
        )
    }

    fun locateSuccess(
        longitude: Double,
        latitude: Double,
        success: Boolean,
        location: AMapLocation?,
        address: String?
    ) {
        // The success argument is ignored here too; true is always reported.
        if (null != onLocateCompleteListener) onLocateCompleteListener!!.onLocateCallBack(
            longitude,
            latitude,
            location,
            true,
            address
        )
    }

    interface OnLocateCompleteListener {
        /**
         * 定位完成回调
         * @param longitude             经度
         * @param latitude              纬度
         * @param location              定位信息
         * @param success               状态 true-成功，false-失败
         * @param address               地址信息
         */
        fun onLocateCallBack(
            longitude: Double,
            latitude: Double,
            location: AMapLocation?,
            success: Boolean,
            address: String?
        )
    }

    /**
     * Passing null removes the callback; results then only update the companion coordinates.
     */
    fun setOnCallBackListener(listener: OnLocateCompleteListener?) {
        onLocateCompleteListener = listener
    }

    /**
     * Throws NullPointerException if initLocation has not run or destroyLocation has cleared the
     * client.
     */
    fun startLocation() {
        locationClient!!.startLocation()
    }

    fun stopLocation() {
        locationClient!!.stopLocation()
    }

    /**
     * Clearing the fields lets a later initLocation build a new client; the registered callback is
     * kept.
     */
    fun destroyLocation() {
        if (null != locationClient) {
            locationClient!!.onDestroy()
            locationClient = null
            locationOption = null
        }
    }
}
