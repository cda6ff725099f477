/*
 * Starts the DJI SDK in remote-pilot link mode and turns its lifecycle callbacks into app state.
 * startSDKRegistration calls init, and only when init reports INITIALIZE_COMPLETE does the
 * callback call registerApp, whose outcome is posted as a DJRegisterEvent. Product connect and
 * disconnect callbacks flip isConnected, and remote server updates are stored in mServerState and
 * drive the shared view model's connection and float events.
 */
package com.tellevan.fusion5.manager

import com.blankj.utilcode.util.LogUtils
import com.tellevan.fusion5.App
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.event.DJRegisterEvent
import com.tellevan.fusion5.util.ToastUtil
import dji.open.pilot.base.manager.PluginAPPConfig
import dji.open.pilot.base.ui.NavigateAction
import dji.open.pilot.client.manager.ServerState
import dji.v5.common.error.IDJIError
import dji.v5.common.register.DJISDKInitEvent
import dji.v5.common.register.InitSettings
import dji.v5.common.register.SDKLinKMode
import dji.v5.manager.SDKManager
import dji.v5.manager.interfaces.SDKManagerCallback

object ProductManager {
    /**
     * Changed only by the connect and disconnect callbacks, and stays false until the SDK reports
     * a product.
     */
    var isConnected = false
    /**
     * Holds the last non-null server state and stays UNINITIALIZED until the first update arrives.
     */
    var mServerState: ServerState = ServerState.UNINITIALIZED

    fun startSDKRegistration() {
        // The home page target is given as a fully qualified class name string, so it must match
        // the activity's real name.
        val navigateAction =
            NavigateAction(NavigateAction.Value.SELF_DEFINE, "com.tellevan.fusion5.ui.activity.MainActivity")
        val pluginAPPConfig = PluginAPPConfig()
        pluginAPPConfig.homePageOnClickAction = navigateAction

        val initSettings = InitSettings(SDKLinKMode.REMOTE_PILOT)
        initSettings.pluginAppConfig = pluginAPPConfig

        SDKManager.getInstance().init(
            App.application,
            initSettings,
            registrationCallback
        )
    }

    /**
     * Object properties are initialized before any member function runs, so this callback is
     * non-null when startSDKRegistration passes it to init.
     */
    private val registrationCallback = object : SDKManagerCallback {

        override fun onRegisterSuccess() {
            ToastUtil.showNormalDebug("注册完成")
            // 200 marks success, while failure posts -1 together with the error description.
            val event = DJRegisterEvent().apply { success = 200 }
            // postValue can be called from any thread and delivers the value to observers on the
            // main thread.
            appViewModel.djRegisterEvent.postValue(event)
        }

        override fun onRegisterFailure(error: IDJIError) {
            LogUtils.e("onRegisterFailure", error.toString())
            appViewModel.djRegisterEvent.postValue(DJRegisterEvent().apply {
                success = -1
                errorMsg = error.description()
            })
        }

        override fun onProductDisconnect(product: Int) {
            isConnected = false
            appViewModel.webSocketEvent.postValue(Pair(2, null))
            ToastUtil.showNormal("设备断开连接")
        }

        override fun onProductConnect(product: Int) {
            isConnected = true
        }

        // Product changes are intentionally ignored.
        override fun onProductChanged(product: Int) {
        }

        /**
         * 初始化 SDK 回调
         */
        override fun onInitProcess(event: DJISDKInitEvent?, totalProcess: Int) {
            // Earlier init events are ignored, and registration starts only after initialization
            // completes.
            if (event == DJISDKInitEvent.INITIALIZE_COMPLETE) {
                SDKManager.getInstance().registerApp()
            }
        }

        /**
         * SDK 数据库下载进度回调
         */
        @Deprecated("Deprecated")
        override fun onDatabaseDownloadProgress(current: Long, total: Long) {

        }

        override fun onRemoteServerStateUpdated(serverState: ServerState?) {
            serverState?.let {
                // A null update is skipped, so the previous state is kept.
                mServerState = serverState
                // States other than DISCONNECT and CONNECTED update mServerState but post nothing.
                if (it == ServerState.DISCONNECT) {
                    appViewModel.djiRemoteConnectedEvent.postValue(false)
                } else if (it == ServerState.CONNECTED) {
                    // The float menu event is posted before the connected flag.
                    appViewModel.floatEvent.postValue("FloatMenuView")
                    appViewModel.djiRemoteConnectedEvent.postValue(true)
                }
            }
        }

        override fun onRemoteServerCompatibleError(error: IDJIError?) {
            // A compatibility error is reported as disconnected, but mServerState is left
            // unchanged.
            appViewModel.djiRemoteConnectedEvent.postValue(false)
        }

    }

}
