/*
 * Serves as an app-wide hub of event channels: producers post values into the EventLiveData
 * fields, and observers elsewhere subscribe to the ones they need. Most members are independent
 * channels with no ordering between them. A few fields are plain shared mutable state instead of
 * events: operationType, the upload queue, uploadEvIdList and rsaPrivateKey. Any caller can read
 * or change these, and this class does no synchronization beyond what LinkedBlockingQueue provides
 * itself.
 */
package com.tellevan.fusion5.event

import com.amap.api.location.AMapLocation
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.config.AppConfig
import com.tellevan.fusion5.entity.debug.DebugEntity
import com.tellevan.fusion5.entity.event.CommonEvent
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.entity.sn.ComponentInfo
import com.tellevan.fusion5.entity.socket.BaseSocketEntity
import com.tellevan.fusion5.service.FileUploadEvent
import com.tellevan.fusion5.service.FileUploadServiceEvent
import com.tellevan.fusion5.widget.voice.VoiceControlWidget
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo
import java.util.concurrent.LinkedBlockingQueue

/**
 * App级别的ViewModel
 *
 */
class AppViewModel : BaseViewModel() {

    // 操作类型
    var operationType = 0

    // DJI 注册事件
    val djRegisterEvent: EventLiveData<DJRegisterEvent> = EventLiveData()

    // 遥控器连接状态变化
    val djiRemoteConnectedEvent: EventLiveData<Boolean> = EventLiveData()

    // 全局悬浮窗消息
    val floatEvent: EventLiveData<String> = EventLiveData()

    // 通用事件
    val commonEvent: EventLiveData<CommonEvent> = EventLiveData()

    // 隐私模式
    val intHideMode: EventLiveData<Int> = EventLiveData()

    // 夜视飞行
    val intNightFlight: EventLiveData<Int> = EventLiveData()

    // 负载组件信息
    val payloadsHashMap: EventLiveData<HashMap<String, ComponentInfo>> = EventLiveData()


    // DEBUG内容
    val debugContentEvent : EventLiveData<DebugEntity> = EventLiveData()

    // 仅在调试模式下发布调试内容
    fun notifyDebugValue(value:String,level : Int) {
        // When AppConfig.DEBUG_BODE is false the call does nothing, so debug observers receive no
        // entries at all.
        if (AppConfig.DEBUG_BODE) {
            val debugEntity = DebugEntity()
            debugEntity.logValue = value
            debugEntity.logLevel = level
            // Publishes through the imported appViewModel reference rather than through this
            // instance's own field.
            appViewModel.debugContentEvent.postValue(debugEntity)
        }
    }

    // 服务端指令回调
    val serverCommandEvent : EventLiveData<BaseSocketEntity<Any>> = EventLiveData()

    // 语音指令回调
    val voiceCommandEvent : EventLiveData<VoiceControlWidget.Status> = EventLiveData()

    // WebSocket事件
    val webSocketEvent : EventLiveData<Pair<Int, Any?>> = EventLiveData()

    /**
     * Carries location fixes of the AMap SDK's AMapLocation type to subscribers.
     */
    val aMapLocationEvent : EventLiveData<AMapLocation> = EventLiveData()

    // 媒体文件入队
    val uploadQueue : LinkedBlockingQueue<MediaFileCache> = LinkedBlockingQueue()

    // 媒体文件上传
    val mediaUploadEvent : EventLiveData<List<MediaFileCache>> = EventLiveData()

    // 上传服务事件
    val uploadServiceRequestEvent : EventLiveData<FileUploadServiceEvent> = EventLiveData()

    // 上传文件请求事件
    val uploadFileRequestEvent : EventLiveData<FileUploadEvent> = EventLiveData()

    // 上传证据板事件
    val uploadPlateStatusEvent :EventLiveData<EvidenceRecord> = EventLiveData()

    /**
     * Evidence IDs held as a set, so adding an ID twice keeps one entry. mutableSetOf gives a
     * LinkedHashSet, which keeps insertion order and has no locking of its own.
     */
    val uploadEvIdList = mutableSetOf<Long>()

    // 显示媒体文件
    val showMediaFile : EventLiveData<MediaFileCache> = EventLiveData()
    //起飞事件
    var takeOffEvent: EventLiveData<Int> = EventLiveData()

    //直播录像事件
    val curLiveStreamRecording: EventLiveData<Pair<Boolean,String>> = EventLiveData()

    // 扬声器导入事件
    val speakerImportEvent: EventLiveData<Pair<Boolean,String>> = EventLiveData()

    // 按键功能事件
    val keyFunctionEvent: EventLiveData<Pair<Int,Int>> = EventLiveData()

    // 系统窗口回调
    val systemWindowEvent: EventLiveData<Pair<String,Boolean>> = EventLiveData()
    /**
     * Carries DJI GeneratedMediaFileInfo values describing media files the camera has produced.
     */
    val photoPlateEvent: EventLiveData<GeneratedMediaFileInfo> = EventLiveData()


    // RSA私有秘钥
    var rsaPrivateKey = ""

}
