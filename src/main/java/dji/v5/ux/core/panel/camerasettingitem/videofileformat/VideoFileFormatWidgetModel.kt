/*
 * Exposes the camera's current video file format and its list of allowed formats as Flowables for
 * a settings UI, and writes a chosen format back to the camera. inSetup binds two SDK keys to
 * processors that start with MP4 and with an MP4/MOV list. updateStates, driven by the WidgetModel
 * base, combines connection status and the latest format into one sealed state. setVideoFileFormat
 * writes through its own camera key and does not touch any processor here.
 */
package dji.v5.ux.core.panel.camerasettingitem.videofileformat

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.VideoFileFormat
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.v5.et.set
import dji.v5.utils.common.LogUtils
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Flowable

/**
 * 视频格式
 */
class VideoFileFormatWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) : WidgetModel(djiSdkModel, keyedStore) {
    /**
     * Combined state sent to the UI; it starts as ProductDisconnected, so subscribers have a value
     * before any connection is reported.
     */
    private val photoFileFormatStateProcessor: DataProcessor<VideoFileFormatState> = DataProcessor.create(VideoFileFormatState.ProductDisconnected)
    private val videoFileFormatProcessor: DataProcessor<VideoFileFormat> = DataProcessor.create(VideoFileFormat.MP4)
    /**
     * Fallback list used until the range key delivers the camera's own list.
     */
    private val videoFileFormatRangeProcessor: DataProcessor<List<VideoFileFormat>> = DataProcessor.create(arrayListOf(VideoFileFormat.MP4, VideoFileFormat.MOV))
    private val TAG = "VideoFileFormatWidgetModel"
    val videoFileFormatState: Flowable<VideoFileFormatState>
        get() = photoFileFormatStateProcessor.toFlowable()

    sealed class VideoFileFormatState {
        object ProductDisconnected : VideoFileFormatState()
        data class VideoFileFormatUpdated(val format: VideoFileFormat) : VideoFileFormatState()
    }

    val videoFileFormatRangeState: Flowable<List<VideoFileFormat>>
        get() = videoFileFormatRangeProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyVideoFileFormat), videoFileFormatProcessor)
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyVideoFileFormatRange), videoFileFormatRangeProcessor)
    }

    override fun inCleanup() {
    }

    /**
     * When connected, the current processor value is wrapped even if the key has not reported yet,
     * in which case the MP4 default is emitted.
     */
    override fun updateStates() {
        if (productConnectionProcessor.value) {
            photoFileFormatStateProcessor.onNext(VideoFileFormatState.VideoFileFormatUpdated(videoFileFormatProcessor.value))
        } else {
            photoFileFormatStateProcessor.onNext(VideoFileFormatState.ProductDisconnected)
        }
    }

    fun setVideoFileFormat(format: VideoFileFormat) {
        // Targets the camera index held in GlobalPreferencesManager and the default lens; both
        // callbacks only log, so a failed write leaves the streams unchanged.
        val createCameraKey = KeyTools.createCameraKey(CameraKey.KeyVideoFileFormat, GlobalPreferencesManager.getInstance().cameraIndex, CameraLensType.CAMERA_LENS_DEFAULT)
        createCameraKey.set(format,
                { LogUtils.e(TAG, format, "设置成功") },
                { LogUtils.e(TAG, it.errorCode(), it.description()) })
    }
}
