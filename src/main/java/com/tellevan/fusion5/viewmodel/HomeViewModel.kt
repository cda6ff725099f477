/*
 * Tracks which DJI product is connected and, for supported aircraft, reads serial numbers, posts
 * connection events to appViewModel and installs the home-point, camera and gimbal listeners once
 * per instance. It also starts AMap location updates for the pilot's position. It keeps one
 * optional WebSocket to the server, which carries camera state out and server commands in. A
 * 5-second daemon reconnects that socket and the voice engine. Takeoff and landing records are
 * uploaded with the flyRecordId stored in AccountHelper linking the two, and onCleared releases
 * the listeners, socket, daemon and location client.
 */
package com.tellevan.fusion5.viewmodel

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.tellevan.fusion5.App
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.api.ApiRepository
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.network.ExceptionHandle
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.config.RequestConfig
import com.tellevan.fusion5.entity.camera.SystemState
import com.tellevan.fusion5.entity.event.CommonEvent
import com.tellevan.fusion5.entity.flight.RcLocateData
import com.tellevan.fusion5.entity.socket.BaseSocketEntity
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.manager.AircraftListenManager
import com.tellevan.fusion5.manager.CameraKeyManager
import com.tellevan.fusion5.manager.FlightControllerKeyManager
import com.tellevan.fusion5.manager.GimbalKeyManager
import com.tellevan.fusion5.manager.NVWebSocketManager
import com.tellevan.fusion5.manager.RemoteControllerKeyManager
import com.tellevan.fusion5.util.NetworkUtil
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.VibratorPlayer
import com.tellevan.fusion5.util.request
import com.tellevan.fusion5.util.sound.SoundPoolUtil
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import dji.v5.ux.core.communication.GlobalPreferencesManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * Set only by initAircraftDefaultConfig and never reset in this class, so its listeners are
     * installed at most once per ViewModel, even across disconnects and reconnects.
     */
    private var isLoadDefaultConfig = false // 是否已经加载默认配置

    /**
     * Null means no socket is held, and camera-state sends are skipped. It is written from the
     * main thread and read by listener callbacks, so writes must be visible across threads.
     */
    @Volatile
    private var mWebSocketManager: NVWebSocketManager? = null // websocket 相关

    /**
     * Kept so onCleared can dispose the 5-second check started by
     * startWebSocketAndVoiceConnectDaemon.
     */
    private var mWebSocketAndVoiceConnectDaemonDisposable: Disposable? = null

    /**
     * Created in initAircraftStatusListener; onCleared stops it, destroys it and nulls it.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    // region 初始化一些 飞机 遥控器连接 低空 相关设置

    fun initAircraftStatusListener() {
        // The listener is registered with this ViewModel as holder, which lets the
        // cancelListen(this) call in onCleared remove it together with the other KeyManager
        // listeners.
        ProductKey.KeyProductType.create().listen(this) { productType ->
            Log.e("TAG", "initAircraftStatusListener: ${productType?.name}")
            // A null type means nothing is connected, and UNRECOGNIZED means only the remote
            // controller is connected. The listed types are supported, and any other type is an
            // unsupported aircraft; every branch except the supported one also releases the
            // WebSocket.
            when (productType) {
                // 设备未连接 (没有连接遥控器&飞机)
                null -> {
                    appViewModel.commonEvent.postValue(
                        CommonEvent(
                            "remote_disconnected",
                            getString(R.string.device_no_connect)
                        )
                    )
                    notifyServiceDisconnectAndReleaseWebSocket()
                }

                ProductType.UNRECOGNIZED -> { // 连接遥控器未连接飞机
                    appViewModel.commonEvent.postValue(
                        CommonEvent(
                            "remote_connected",
                            getString(R.string.remote_control_connected)
                        )
                    )
                    notifyServiceDisconnectAndReleaseWebSocket()
                }

                // 连接并支持的飞机型号
                ProductType.M30_SERIES,
                ProductType.M300_RTK,
                ProductType.M350_RTK,
                ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES,
                ProductType.DJI_MAVIC_3,
                ProductType.DJI_MINI_3,
                ProductType.DJI_MINI_3_PRO,
                ProductType.DJI_MATRICE_4_SERIES,
                ProductType.DJI_MATRICE_4D_SERIES,
                ProductType.DJI_MATRICE_5_SERIES -> {
                    AircraftCacheHelper.instance.productType = productType
                    AircraftHelper.instance.aircraftData.modelName = productType.name ?: ""
                    // True only for DJI_MINI_3 and DJI_MINI_3_PRO; for example, M30_SERIES stores
                    // false.
                    GlobalPreferencesManager.getInstance().isDJIMini =
                        productType == ProductType.DJI_MINI_3 || productType == ProductType.DJI_MINI_3_PRO
                    // 获取 sn
                    viewModelScope.launch {
                        if (appViewModel.commonEvent.value?.action == "aircraft_connected") {
                            // 如果当前已经是连接状态，则不再重复拉取 sn
                            return@launch
                        }
                        // Completes before the connected event is set, so observers of that event
                        // find droneId and the serial numbers already filled in.
                        getDeviceInfo()
                        appViewModel.commonEvent.value =
                            CommonEvent("aircraft_connected", productType.name)
                        initAircraftDefaultConfig()
                    }
                }

                // 连接非支持的飞机型号
                else -> {
                    appViewModel.commonEvent.postValue(
                        CommonEvent(
                            "aircraft_disconnected",
                            getString(R.string.device_not_support)
                        )
                    )
                    notifyServiceDisconnectAndReleaseWebSocket()
                }
            }
        }

        // 地图定位
        mLocationClient = AMapLocationClient(App.application)
        mLocationOption = AMapLocationClientOption()
        // Only errorCode 0 counts as a fix. A fix is posted to aMapLocationEvent and also stored
        // as the user location, with its altitude. Any other result is only logged.
        mLocationClient?.setLocationListener { location ->
            if (null != location && location.errorCode == 0) {
                appViewModel.aMapLocationEvent.postValue(location)
                AircraftHelper.instance.userLocateData =
                    RcLocateData(location.latitude, location.longitude, 1)
                        .apply { rcAltitude = location.altitude }
            } else {
                LogUtils.w("location errInfo:" + location?.errorInfo)
            }
        }
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // Asks for a high-accuracy fix every 2000 ms. The listener and option are set before
        // startLocation so the first result is handled.
        mLocationOption?.interval = 2000L
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()
    }

    /**
     * 飞机连接回调后初始化相关飞机相关的默认设置
     */
    private fun initAircraftDefaultConfig() {
        // 连接回调可能回调多次，只需要加载一次即可
        if (isLoadDefaultConfig) return
        isLoadDefaultConfig = true

        listenHomeLocationSetStatus()
        listenAircraftSystemState()
        listenGimbalYawParam()

        // Reads the current flight state first and then registers for its changes.
        AircraftListenManager.instance.getFlyStateFirst()
        AircraftListenManager.instance.addFlyStateListener()
    }

    /**
     * 获取云台当前 yaw
     */
    private fun listenGimbalYawParam() {
        // Each time the gimbal reports true, it is recentred and its yaw is cached; false or null
        // does nothing.
        GimbalKeyManager.listenConnected(this) { connected ->
            if (connected != true) return@listenConnected
            GimbalKeyManager.recenterGimbal({
                viewModelScope.launch(Dispatchers.IO) {
                    // Waits 1500 ms after the recentre callback so the yaw is read after the
                    // motion has had time to settle.
                    delay(1500L)
                    val gimbalAttitude = GimbalKeyManager.getGimbalAttitude()
                    AircraftCacheHelper.instance.gimbalYaw = gimbalAttitude.yaw
                }
            })

        }
    }

    /**
     * 监听相机状态并同步至服务器
     */
    private fun listenAircraftSystemState() {
        // 监听相机工作状态
        CameraKeyManager.listenCameraWorkMode(this) {
            // 发送相机状态至服务器
            mWebSocketManager?.sendCameraState(
                SystemState(
                    CameraKeyManager.getCameraWorkMode(),
                    CameraKeyManager.isRecording()
                )
            )
        }
        // Both listeners send the same combined state, the work mode plus the recording flag, so a
        // change in either resends both. Without a socket the send is skipped, and the change is
        // not queued.
        CameraKeyManager.listenRecording(this) {
            // 发送相机状态至服务器
            mWebSocketManager?.sendCameraState(
                SystemState(
                    CameraKeyManager.getCameraWorkMode(),
                    CameraKeyManager.isRecording()
                )
            )
        }
    }

    /**
     * 监听 Home 点成功设置状态
     */
    private fun listenHomeLocationSetStatus() {
        // Acts only on true: vibrates, plays sound 1 if isPlayHomeRefreshVoice is set, and copies
        // the home point's latitude and longitude into aircraftData.
        FlightControllerKeyManager.listenHomeLocationSet(this) { status ->
            if (status == true) {
                VibratorPlayer.getInstance().play(50L, 500L, false)
                if (AircraftCacheHelper.instance.isPlayHomeRefreshVoice) { // 需要播报时播放提示音
                    SoundPoolUtil.getInstance().playSound(1)
                }

                val homeLocation = FlightControllerKeyManager.getHomeLocation()
                AircraftHelper.instance.aircraftData.apply {
                    homeLocateLat = homeLocation.latitude
                    homeLocateLang = homeLocation.longitude
                }
            }
        }
    }

    // endregion

    // region webSocket 相关

    /**
     * 初始化 WebSocket 并连接
     */
    fun initWebSocketAndConnect() {
        // 未登录时不需要连接
        if (!AccountHelper.getInstance().isLogin()) {
            return
        }
        // 未获取 droneId、或飞控未连接时
        if (AircraftHelper.instance.aircraftData.droneId.isNullOrEmpty() || !FlightControllerKeyManager.isConnection()) {
            return
        }
        // A manager is built only when none is held and the token is non-empty; otherwise the held
        // one is reused. With an empty token and no manager, connect below does nothing.
        if (mWebSocketManager == null && !AccountHelper.getInstance().token.isNullOrEmpty()) {
            mWebSocketManager =
                NVWebSocketManager(RequestConfig.getWsUrl(AccountHelper.getInstance().token))
            mWebSocketManager?.setWebSocketListener(object :
                NVWebSocketManager.WebSocketListener {
                override fun onConnected(headers: Map<String, List<String>>) {
                }

                // Server messages are forwarded through viewModelScope, so messages that arrive
                // after the ViewModel is cleared are dropped.
                override fun onTextMessage(msg: BaseSocketEntity<Any>) {
                    // 收到服务端数据
                    viewModelScope.launch(Dispatchers.Main) {
                        appViewModel.serverCommandEvent.postValue(msg)
                    }
                }
            })
        }
        mWebSocketManager?.connect()
    }

    /**
     * Reads the text through the application's resources because the ViewModel holds no Context.
     */
    private fun getString(@StringRes resId: Int): String {
        return App.application.resources.getString(resId)
    }

    // endregion

    // region 起飞或降落时 调用上传飞行记录

    /**
     * 上传命令起飞后的记录
     * @param uuid 起飞时生成的任务 id
     */
    fun doUploadTakeOffInfo(uuid: String?) {
        // The network check and the upload both run on IO.
        viewModelScope.launch(Dispatchers.IO) {
            if (!NetworkUtil.isConnected(App.application)) return@launch // 网络未连接不执行上传
            val takeOffParam: MutableMap<String, Any> = HashMap()
            // taskId is left out when uuid is null; pilotSn becomes "" when droneId is not yet
            // known.
            uuid?.let { takeOffParam["taskId"] = it }
            takeOffParam["pilotSn"] = AircraftHelper.instance.aircraftData.droneId ?: ""
            request(
                { ApiRepository.requestFlyTakeOffRecord(takeOffParam) },
                {
                    // The uuid becomes flyRecordId only on success, and doUploadLandInfo depends
                    // on it. After a failed upload the previous value stays.
                    AccountHelper.getInstance().flyRecordId = uuid
                    LogUtils.i("起飞信息上传成功")
                },
                {
                    ToastUtil.showFailed(it.errorMsg)
                }
            )
        }
    }

    /**
     * 上传降落记录
     */
    fun doUploadLandInfo() {
        // Unlike the takeoff upload, these checks run synchronously on the caller's thread.
        if (!NetworkUtil.isConnected(App.application)) return // 网络未连接不执行上传
        if (AircraftHelper.instance.aircraftData.droneId == null) return // 未获取 sn
        // An empty flyRecordId means no takeoff is pending. Both outcomes below reset it to "", so
        // each takeoff gets one landing upload.
        val flyRecordId = AccountHelper.getInstance().flyRecordId!!
        if (flyRecordId.isEmpty()) {
            ToastUtil.showNormalDebug("降落时，没有起飞的记录")
            return
        }

        val landParamsMap: MutableMap<String, Any> = HashMap(5)
        landParamsMap["pilotSn"] = AircraftHelper.instance.aircraftData.droneId!!
        landParamsMap["taskId"] = flyRecordId

        request(
            { ApiRepository.requestFlyLandRecord(landParamsMap) },
            {
                AccountHelper.getInstance().flyRecordId = ""
                LogUtils.i("着陆信息上传成功")
            },
            {
                // On failure the id is cleared at once, and a loop in viewModelScope retries the
                // same map every 10 s until a response reports success or the ViewModel is
                // cleared.
                AccountHelper.getInstance().flyRecordId = ""
                // 清空起飞记录 id
                // 循环上传降落记录
                viewModelScope.launch(Dispatchers.IO) {
                    while (true) {
                        try {
                            delay(10000L) // 10秒后重新上报
                            val requestData = ApiRepository.requestFlyLandRecord(landParamsMap)
                            if (requestData.isSuccess()) {
                                ToastUtil.showSystemToastDebug("着陆信息重新上传成功")
                                break
                            }
                        } catch (e: Exception) {
                            // Rethrown so the catch-all does not swallow cancellation, which would
                            // keep the loop running after the scope is cancelled.
                            if (e is CancellationException) throw e
                            e.printStackTrace()
                            LogUtils.e("着陆信息重新上传失败" + ExceptionHandle.handleException(e).errorMsg)
                        }
                    }
                }
            }
        )
    }

    // endregion

    // region Daemon 拉拽任务

    private val isWebSocketConnect: Boolean get() = mWebSocketManager?.isConnectingOrOpen() ?: false

    /**
     * 启动定时任务，周期检查 websocket 和语音引擎连接
     */
    fun startWebSocketAndVoiceConnectDaemon() {
        // 每 5 秒检查一次

        mWebSocketAndVoiceConnectDaemonDisposable =
            Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread; the first tick comes 5 s after subscribing. While
                    // the user is logged in and the voice engine is disconnected, a login is tried
                    // on every tick.
                    checkWebSocketStatus()
                    // 飞手已登录且语音引擎未连接时登录语音引擎
                    if (AccountHelper.getInstance().isLogin() && !App.mAgoraSignManager.isConnected()) App.mAgoraSignManager.login()
                }
    }

    private fun checkWebSocketStatus() {
        // Skips while the socket is connecting or open, so reconnects happen only for a closed
        // held manager or after a release has nulled the field.
        if (isWebSocketConnect) return // websocket 已经连接，不需要再次连接
        if (!AccountHelper.getInstance().isLogin()) return // 未登录之前不需要连接
        if (!FlightControllerKeyManager.isConnection()) return // 飞控未连接时不连接
        initWebSocketAndConnect()
    }

    // endregion

    override fun onCleared() {
        AircraftListenManager.instance.releaseAllListen() // 释放关于飞机所有监听
        notifyServiceDisconnectAndReleaseWebSocket()

        mWebSocketAndVoiceConnectDaemonDisposable?.dispose() // 取消 WebSocket 和 语音引擎连接 Daemon 检查

        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null

        // Removes every KeyManager listener registered with this ViewModel as holder, including
        // the product-type, gimbal, camera and home-point listeners.
        KeyManager.getInstance().cancelListen(this)
        super.onCleared()
    }


    /**
     * 通知服务端下线，释放 WebSocket
     */
    fun notifyServiceDisconnectAndReleaseWebSocket() {
        // The field is cleared before the asynchronous send, so listeners and the daemon stop
        // using the old manager immediately. A later initWebSocketAndConnect then builds a new
        // one, while the local copy still sends the offline message.
        val manager = mWebSocketManager
        mWebSocketManager = null
        // Not viewModelScope: onCleared calls this after that scope is cancelled
        CoroutineScope(Dispatchers.IO).launch {
            // 通知服务器下线
            manager?.sendMsgToServerOffLine()
            // 延迟 50ms 后断开 socket
            delay(50)
            // The delay gives the offline message time to go out before the socket is closed.
            manager?.disconnect(true)
        }
    }

    /**
     * 请求飞行记录是否存在
     */
    suspend fun getRequestFlyRecordStatue(flyRecordId: String?): Boolean {
        // flyRecordId must be non-null and numeric, otherwise the conversion throws. A successful
        // response returns the server's flag, and any unsuccessful response returns true, so
        // callers treat the record as existing.
        val data = ApiRepository.requestFlyRecordState(flyRecordId!!.toLong())
        return if (data.isSuccess()) {
            data.data
        } else true
    }

    suspend fun getDeviceInfo() {
        val remoteSn = RemoteControllerKeyManager.getSerialNumber() ?: ""
        // Falls back to the cached droneSn when the flight controller returns null. The result is
        // written back to the cache, so a later failed read keeps the last known serial.
        val droneSn = FlightControllerKeyManager.getSerialNumber()
            ?: AircraftCacheHelper.instance.droneSn // 获取无人机序列号
        val droneName = FlightControllerKeyManager.getAircraftName() ?: ""
        // droneId and flightSn receive the same serial. remoteSn and droneName default to "" when
        // they cannot be read.
        AircraftHelper.instance.aircraftData.apply {
            this.droneName = droneName
            this.droneId = droneSn
            this.remoteSn = remoteSn
            this.flightSn = droneSn
            this.clarity = AircraftCacheHelper.instance.clarity
        }
        AircraftCacheHelper.instance.droneSn = droneSn
    }
}
