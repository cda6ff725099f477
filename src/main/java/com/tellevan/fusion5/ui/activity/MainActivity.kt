package com.tellevan.fusion5.ui.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.R
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.activity.BaseDataBindingActivity
import com.tellevan.fusion5.databinding.ActivityMainBinding
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.event.CommonEvent
import com.tellevan.fusion5.entity.keyborad.KeyBoardEnum
import com.tellevan.fusion5.entity.sn.ComponentInfo
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.manager.CameraKeyManager
import com.tellevan.fusion5.manager.FlightControllerKeyManager
import com.tellevan.fusion5.manager.ProductKeyManager
import com.tellevan.fusion5.manager.ProductManager
import com.tellevan.fusion5.manager.RemoteControllerKeyManager
import com.tellevan.fusion5.update.UpdateParser
import com.tellevan.fusion5.update.UpdatePrompter
import com.tellevan.fusion5.util.SizeUtil
import com.tellevan.fusion5.util.SpUtil
import com.tellevan.fusion5.util.StringUtil
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.view.djiremoteview.DjiRemoteManager
import com.tellevan.fusion5.view.windowview.FloatMainView
import com.tellevan.fusion5.viewmodel.HomeViewModel
import com.tellevan.fusion5.viewmodel.MainViewModel
import com.xuexiang.xupdate.XUpdate
import dji.open.pilot.base.ui.NavigateAction
import dji.open.pilot.client.manager.ServerState
import dji.open.pilot.client.manager.ui.NavigateManager
import dji.sdk.keyvalue.utils.ProductUtil
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.CameraComponentInfo
import dji.sdk.keyvalue.value.remotecontroller.FiveDimensionPressedStatus
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFileListDataSource
import dji.v5.ux.core.communication.GlobalPreferencesManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseDataBindingActivity<HomeViewModel, ActivityMainBinding>() {
    private var currentView: WeakReference<View>? = null
    private var wManager: WindowManager? = null
    private var wRemoteManager: DjiRemoteManager? = null




    private var combinationKey = 0
    private var isKeyEventPost = false


    val mainViewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    companion object {
        private var isAppStarted = false
        private val STRING_TAKE_TIME = "STRING_TAKE_TIME"

        fun isStarted(): Boolean {
            return isAppStarted
        }
    }

    override fun getActivityLayoutID(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Returning here skips every observer registration. The removeObserver calls in onDestroy
        // then have nothing to remove.
        if (!AccountHelper.getInstance().isLogin() || appViewModel.rsaPrivateKey.isEmpty()) {
            AccountHelper.getInstance().reStart()
            return
        }
        isAppStarted = true
        registerCommonEvent()
        mViewModel.initWebSocketAndConnect()
        mViewModel.initAircraftStatusListener()
        mViewModel.startWebSocketAndVoiceConnectDaemon()
        initOnBackPressedEvent()
        initNormalEvent()
        showRemoteView()
    }

    /**
     * 返回键事件
     */
    private fun initOnBackPressedEvent() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    val navController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)

                    //没有当前页面或当前为空页面时退出，否则返回上一页
                    if (navController.currentDestination == null || navController.currentDestination!!.id == R.id.fragment_empty) {
                        finish()
                    } else {
                        val pageId = navController.currentDestination!!.id
                        navController.navigateUp()
                    }
                }
            },
        )
    }

    /**
     * 一些常规了事件(先处理掉主页面视图更新)，降低视图的负载压力
     */
    private fun initNormalEvent() {
        // Returning false removes the handler after one run, so this work happens once, after the
        // first idle pass.
        Looper.myQueue().addIdleHandler {
            checkApkVersionAndUpdate()
            //获取键盘配置
            getKeyboardData()
            false
        }
    }

    /**
     * 注册监听事件
     */
    private fun registerCommonEvent() {
        appViewModel.webSocketEvent.observe(
            this,
            Observer {
                val event = it.first
                val data = it.second
                when (event) {
                    // Only event code 2 is acted on; other codes are ignored.
                    2 -> mViewModel.notifyServiceDisconnectAndReleaseWebSocket()
                }
            },
        )


        // These observeForever registrations are not tied to the lifecycle. They fire even while
        // stopped and must be removed in onDestroy, or the Activity stays referenced.
        appViewModel.takeOffEvent.observeForever(takeoffObserver)
        appViewModel.commonEvent.observeForever(commonEventObserver)
        appViewModel.djiRemoteConnectedEvent.observeForever(djiConnectObserver)
    }

    /**
     * 起飞事件监听
     */
    private val takeoffObserver =
        Observer<Int> {
            when (it) {
                100 -> {
                    // The flight record id is read before the 2 s wait and the track id after it.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val uniqueMsgId = AccountHelper.getInstance().getFlyRecordId()
                        delay(2000)
                        val uuid = FlightControllerKeyManager.getTrackId()
                        // When the ids match, the saved take-off time is reused, or now if none
                        // was saved, and no take-off upload is sent.
                        if (uuid.isNullOrEmpty().not() && uniqueMsgId == uuid) {
                            //飞行记录id与航迹id一致时沿用已保存的起飞时间
                            var takeTime = SpUtil.getLong(STRING_TAKE_TIME) ?: 0L
                            if (takeTime <= 0L) {
                                takeTime = TimeUtils.getNowMills()
                            }
                            AircraftHelper.getInstance().aircraftData.setTakeTime(takeTime)
                            return@launch
                        }
                        // This is a new flight, so its start time is persisted for later matching
                        // and uploaded.
                        val current = TimeUtils.getNowMills()
                        AircraftHelper.getInstance().aircraftData.setTakeTime(current)
                        SpUtil.put(STRING_TAKE_TIME, current)
                        mViewModel.doUploadTakeOffInfo(uuid)
                    }
                }

                101 -> {
                    // 降落
                    AircraftHelper.getInstance().aircraftData.setTakeTime(null)
                    FlightControllerKeyManager.setWayLineCurrentId("")
                    ToastUtil.showNormal(AccountHelper.getInstance().getFlyRecordId().toString())
                    mViewModel.doUploadLandInfo()
                }
            }
        }

    private val commonEventObserver =
        Observer<CommonEvent> {
            when (StringUtil.getNotNullValue(it.action)) {
                "aircraft_connected" -> {
                    RemoteControllerKeyManager.listenKeyFiveDimensionPressed(this) { fiveStatus ->
                        if (fiveStatus == null) return@listenKeyFiveDimensionPressed

                        // Only the first changed direction, in left, right, up, down order, is
                        // handled per update. Because lastFiveStatus is then replaced whole, any
                        // other direction that changed in the same update is not reported.
                        val check = when {
                            lastFiveStatus.leftwards != fiveStatus.leftwards ->
                                KeyBoardEnum.FIVE_LEFT.keycode to fiveStatus.leftwards

                            lastFiveStatus.rightwards != fiveStatus.rightwards ->
                                KeyBoardEnum.FIVE_RIGHT.keycode to fiveStatus.rightwards

                            lastFiveStatus.upwards != fiveStatus.upwards ->
                                KeyBoardEnum.FIVE_UP.keycode to fiveStatus.upwards

                            lastFiveStatus.downwards != fiveStatus.downwards ->
                                KeyBoardEnum.FIVE_DOWN.keycode to fiveStatus.downwards

                            else -> null
                        } ?: run {
                            lastFiveStatus = fiveStatus
                            return@listenKeyFiveDimensionPressed
                        }


                        handleKeyBoardStatusEvent(check.first, check.second)
                        lastFiveStatus = fiveStatus

                    }

                    //正常监听飞机连接,上传飞机数据
                    mainViewModel.uploadDeviceInfo {
                        ToastUtil.showFailed(it.errorMsg)
                    }
                    listenerPayloadInfo()
                }

                // 各种重置飞机数据
                "aircraft_disconnected", "remote_connected", "remote_disconnected" -> {
                    AircraftCacheHelper.getInstance().currentCameraParam = null
                    // This drops every key listener held by the view model and this Activity,
                    // including the five-dimension, media and camera overview listeners. The next
                    // "aircraft_connected" registers them again.
                    KeyManager.getInstance().cancelListen(mViewModel)
                    KeyManager.getInstance().cancelListen(this)
                    resetPayload()
                    // The now-empty map is posted so observers drop their payload state.
                    appViewModel.payloadsHashMap.postValue(
                        AircraftCacheHelper.getInstance().payloadComponentMap
                    )
                }
                // 监控照片generated to rc
                "aircraft_payload_component" -> {
                    CameraKeyManager.listenNewlyGeneratedMediaFile(this) {
                        // Video files are skipped; only non-MP4 media reach photoPlateEvent.
                        if (it == null || it.type == MediaFileType.MP4) {
                            return@listenNewlyGeneratedMediaFile
                        }

                        appViewModel.photoPlateEvent.value = it
                    }
                }

            }
        }

    private val djiConnectObserver = Observer<Boolean> { isConnected ->
        if (isConnected.not()) {
            // The overlay is removed before finishing. clearFloatingOverlay nulls its fields, so
            // the repeat call in onDestroy does nothing.
            clearFloatingOverlay()
            finish()
        }
    }

    /**
     * The all-false start means the first update reporting a pressed direction counts as a press.
     */
    private var lastFiveStatus = FiveDimensionPressedStatus(false, false, false, false, false)

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Safe to call repeatedly: each resource is released once and then nulled.
     */
    private fun clearFloatingOverlay() {
        currentView?.get()?.let {
            wManager?.removeView(it)
        }
        currentView = null

        wRemoteManager?.onDestroy()
        wRemoteManager = null
    }

    /**
     * 取消注册
     */
    override fun onDestroy() {
        // isAppStarted lives in the companion object, so it reflects whether any MainActivity
        // instance is currently past initView.
        isAppStarted = false
        appViewModel.commonEvent.removeObserver(commonEventObserver)
        appViewModel.takeOffEvent.removeObserver(takeoffObserver)
        appViewModel.djiRemoteConnectedEvent.removeObserver(djiConnectObserver)
        KeyManager.getInstance().cancelListen(this)
        clearFloatingOverlay()

        super.onDestroy()
    }


    //region payload UI 处理

    private fun listenerPayloadInfo() {
        ProductKeyManager.listenerProductCameraOverview(this) {
            flushPayloadUI(it)
        }
    }

    private fun resetPayload(isClear: Boolean = true) {
        if (isClear) {
            AircraftCacheHelper.getInstance().payloadComponentMap.clear()
        }
    }


    private fun flushPayloadUI(camerasInfo: List<CameraComponentInfo>?) {

        // The elvis operator binds tighter than ==, so this is (size ?: 0) == 0, which is true for
        // both a null and an empty list.
        val isClear = camerasInfo?.size ?: 0 == 0

        // The map is cleared only when no cameras are reported. Otherwise entries are overwritten
        // by componentName.
        resetPayload(isClear)

        camerasInfo?.forEach { item ->
            val index = when (item.index) {
                ComponentIndexType.RIGHT -> {
                    //M400机型处理
                    if (ProductUtil.isM400Product()) {
                        ComponentIndexType.PORT_1
                    } else {
                        item.index
                    }
                }

                ComponentIndexType.UP -> if (ProductUtil.isM400Product()) {
                    ComponentIndexType.PORT_2
                } else {
                    item.index
                }

                ComponentIndexType.INDEX_3 -> if (ProductUtil.isM400Product()) {
                    ComponentIndexType.PORT_3
                } else {
                    item.index
                }

                ComponentIndexType.UP_TYPE_C -> if (ProductUtil.isM400Product()) {
                    ComponentIndexType.PORT_4
                } else {
                    item.index
                }

                else -> {
                    item.index
                }
            }
            // Every payload maps to the same "payload_camera" key, so with several payloads the
            // last one wins. Its index also becomes the media source, camera index and controlling
            // gimbal.
            val camera = ComponentInfo.cameraComponentInfo(item.cameraType, index!!)
            //匹配到payload才走这个逻辑
            if (camera.componentName == "payload_camera") {
                val dataSource =
                    MediaFileListDataSource.Builder()
                        .setIndexType(index).build()
                MediaDataCenter.getInstance().mediaManager.setMediaFileDataSource(dataSource)
                AircraftCacheHelper.getInstance().payloadComponentMap[camera.componentName] = camera
                //设置当前相机index及控制的云台
                GlobalPreferencesManager.getInstance().cameraIndex = camera.indexType
                RemoteControllerKeyManager.setControllingGimbal(camera.indexType)

                appViewModel.payloadsHashMap.postValue(
                    AircraftCacheHelper.getInstance().payloadComponentMap
                )
            }
        }

        // This event makes commonEventObserver register the newly-generated-media listener for the
        // current payload.
        if (isClear.not()) {
            appViewModel.commonEvent.postValue(CommonEvent("aircraft_payload_component"))
        }
    }

    //endregion

    private fun checkApkVersionAndUpdate() {
        XUpdate.newBuild(this).updateParser(UpdateParser()).updatePrompter(UpdatePrompter()).update()
    }

    //region 同步键盘数据，在MainActivity加载的时候加载

    private fun getKeyboardData() {
        val mediaFileRepository = RepositoryProvider.providerMediaFileCacheRepository(this)
        // 在IO线程读取键盘数据
        lifecycleScope.launch(Dispatchers.IO) {
            val result = mediaFileRepository.getKeyboards()
            // Defaults are seeded only when no keyboard rows exist, so user edits are never
            // overwritten here.
            if (result.isEmpty()) {
                // 初始化默认键盘数据
                mediaFileRepository.initDefaultKeyboardValue()
            }
        }

    }

    /**
     * Press/release tracking for key combinations. A press adds its keycode to combinationKey and
     * re-arms posting. The first release after any press posts the full combination, which is the
     * sum before this key's code is subtracted. For example, holding codes 1 and 2 gives 3.
     * Releasing 2 posts (3, 0), and releasing 1 then posts nothing. A release while combinationKey
     * is 0 is ignored.
     */
    private fun handleKeyBoardStatusEvent(index: Int, state: Boolean) {
        if (state) {
            combinationKey += index
            isKeyEventPost = false
        } else if (combinationKey > 0) {
            combinationKey -= index
            if (!isKeyEventPost) {
                appViewModel.keyFunctionEvent.postValue(Pair(combinationKey + index, 0))
                isKeyEventPost = true
            }
        }
    }

    //endregion

    //region DJI Remote ui 显示

    private fun showFloatingOverlay() {
        wManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val viewWrapper = ContextThemeWrapper(baseContext, R.style.AppTheme_translucent)
        val root = FloatMainView(viewWrapper)
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        )
        // Offsets are measured from the top-start corner because of the gravity set below.
        params.x = SizeUtil.dp2px(40f)
        params.y = SizeUtil.dp2px(10f)
        params.gravity = Gravity.START or Gravity.TOP
        wManager?.addView(root, params)
        // Only a weak reference is kept; removal goes through wManager in clearFloatingOverlay.
        currentView = WeakReference(root)
    }

    fun showRemoteView() {
        // The manager is always created so clearFloatingOverlay can destroy it. The menu is loaded
        // only when the server is connected.
        wRemoteManager = DjiRemoteManager(baseContext)

        Log.e("TAG", "showRemoteView: " + ProductManager.mServerState.name)

        if (ProductManager.mServerState == ServerState.CONNECTED) {
            wRemoteManager?.loadMenuView()
        }
    }


    //endregion

    //region 直接跳转到默认飞行模式控制页面

    private fun jumpPilotDefault() {

        // The in-process navigation is tried only when the server is connected. A failure, or no
        // connection, falls back to launching the package directly.
        if (ProductManager.mServerState == ServerState.CONNECTED) {
            val navigateAction = NavigateAction(NavigateAction.Value.PILOT_DEFAULT)
            NavigateManager.getInstance().navigateToPage(navigateAction,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {

                    }

                    override fun onFailure(error: IDJIError) {
                        jumpToPilot()
                    }
                })
        } else {

            jumpToPilot()
        }
    }

    private fun jumpToPilot() {
        try {
            //直接启动DJI Pilot应用
            val intent = baseContext.packageManager.getLaunchIntentForPackage("com.dji.industry.pilot")
            baseContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("TAG", "跳转失败: $e")
        }
    }

    //endregion
}
