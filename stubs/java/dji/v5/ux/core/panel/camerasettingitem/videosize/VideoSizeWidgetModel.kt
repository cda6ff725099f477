// Stand-in for DJI's UX SDK: the camera's video resolution and frame rate, and those it offers.
package dji.v5.ux.core.panel.camerasettingitem.videosize

import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.VideoFrameRate
import dji.sdk.keyvalue.value.camera.VideoResolution
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import dji.v5.ux.core.util.UxErrorHandle
import io.reactivex.rxjava3.core.Flowable

/**
 * Unlike the UX SDK's model, which reads and writes the resolution and frame rate of the camera
 * and lens it is bound to, this stub takes neither and creates its keys without an index.
 */
class VideoSizeWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    private val videoResolutionFrameRateProcessor =
        DataProcessor.create(VideoResolutionFrameRate(VideoResolution.UNKNOWN, VideoFrameRate.UNKNOWN))
    private val videoResolutionFrameRateRangeProcessor: DataProcessor<List<VideoResolutionFrameRate>> =
        DataProcessor.create(emptyList())
    private val videoResolutionFrameRateStateProcessor: DataProcessor<VideoResolutionFrameRateState> =
        DataProcessor.create(VideoResolutionFrameRateState.ProductDisconnected)

    val videoResolutionFrameRateRangeState: Flowable<List<VideoResolutionFrameRate>>
        get() = videoResolutionFrameRateRangeProcessor.toFlowable()

    val videoResolutionFrameRateState: Flowable<VideoResolutionFrameRateState>
        get() = videoResolutionFrameRateStateProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(KeyTools.createKey(KeyVideoResolutionFrameRate), videoResolutionFrameRateProcessor)
        bindDataProcessor(KeyTools.createKey(KeyVideoResolutionFrameRateRange), videoResolutionFrameRateRangeProcessor)
    }

    override fun inCleanup() {}

    override fun updateStates() {
        videoResolutionFrameRateStateProcessor.onNext(
            if (productConnectionProcessor.value)
                VideoResolutionFrameRateState.VideoResolutionFrameRateUpdated(videoResolutionFrameRateProcessor.value)
            else VideoResolutionFrameRateState.ProductDisconnected
        )
    }

    fun setVideoResolutionFrameRate(videoResolutionFrameRate: VideoResolutionFrameRate) {
        addDisposable(djiSdkModel.setValue(KeyTools.createKey(KeyVideoResolutionFrameRate), videoResolutionFrameRate)
            .subscribe({}, UxErrorHandle.logErrorConsumer(TAG, "setVideoResolutionFrameRate")))
    }

    sealed class VideoResolutionFrameRateState {
        object ProductDisconnected : VideoResolutionFrameRateState()

        data class VideoResolutionFrameRateUpdated(val videoResolutionFrameRate: VideoResolutionFrameRate) :
            VideoResolutionFrameRateState()
    }

    companion object {
        private const val TAG = "VideoSizeWidgetModel"

        /** The camera's keys this model reads (not among the SDK stand-in's keys). */
        @JvmField
        val KeyVideoResolutionFrameRate = DJIKeyInfo<VideoResolutionFrameRate>("CameraKey.KeyVideoResolutionFrameRate")

        @JvmField
        val KeyVideoResolutionFrameRateRange =
            DJIKeyInfo<List<VideoResolutionFrameRate>>("CameraKey.KeyVideoResolutionFrameRateRange")
    }
}
