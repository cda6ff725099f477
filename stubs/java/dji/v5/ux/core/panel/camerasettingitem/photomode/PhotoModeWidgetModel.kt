// Stand-in for DJI's UX SDK: the camera's photo mode, interval and panorama settings, and whether the aircraft flies.
package dji.v5.ux.core.panel.camerasettingitem.photomode

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings
import dji.sdk.keyvalue.value.camera.PhotoPanoramaMode
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import dji.v5.ux.core.util.UxErrorHandle
import io.reactivex.rxjava3.core.Flowable

/**
 * This stub takes no camera index or lens and creates every key without them, while the UX SDK's
 * model builds its camera keys for the camera and lens it is bound to.
 */
class PhotoModeWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    private val cameraModeProcessor = DataProcessor.create(CameraMode.UNKNOWN)
    private val photoIntervalShootSettingsProcessor = DataProcessor.create(PhotoIntervalShootSettings(0, 0.0))
    private val photoPanoramaModeProcessor = DataProcessor.create(PhotoPanoramaMode.UNKNOWN)
    private val isFlyingProcessor = DataProcessor.create(false)
    private val photoModeStateProcessor: DataProcessor<PhotoModeState> = DataProcessor.create(PhotoModeState.ProductDisconnected)

    val photoModeState: Flowable<PhotoModeState>
        get() = photoModeStateProcessor.toFlowable()

    val photoIntervalShootSettingsState: Flowable<PhotoIntervalShootSettings>
        get() = photoIntervalShootSettingsProcessor.toFlowable()

    val photoPanoramaModeState: Flowable<PhotoPanoramaMode>
        get() = photoPanoramaModeProcessor.toFlowable()

    val isFlyingState: Flowable<Boolean>
        get() = isFlyingProcessor.toFlowable()

    /** Setting it asks the camera to switch. */
    var cameraMode: CameraMode
        get() = cameraModeProcessor.value
        set(value) = write(CameraKey.KeyCameraMode, value)

    /** The interval in seconds; setting it keeps the shot count. */
    var photoIntervalShootSettings: Int
        get() = photoIntervalShootSettingsProcessor.value.interval.toInt()
        set(value) = write(
            KeyPhotoIntervalShootSettings,
            PhotoIntervalShootSettings(photoIntervalShootSettingsProcessor.value.count, value.toDouble())
        )

    var photoPanoramaMode: PhotoPanoramaMode
        get() = photoPanoramaModeProcessor.value
        set(value) = write(KeyPhotoPanoramaMode, value)

    override fun inSetup() {
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyCameraMode), cameraModeProcessor)
        bindDataProcessor(KeyTools.createKey(KeyPhotoIntervalShootSettings), photoIntervalShootSettingsProcessor)
        bindDataProcessor(KeyTools.createKey(KeyPhotoPanoramaMode), photoPanoramaModeProcessor)
        bindDataProcessor(KeyTools.createKey(FlightControllerKey.KeyIsFlying), isFlyingProcessor)
    }

    override fun inCleanup() {}

    override fun updateStates() {
        photoModeStateProcessor.onNext(
            if (productConnectionProcessor.value) PhotoModeState.PhotoModeUpdated(cameraModeProcessor.value)
            else PhotoModeState.ProductDisconnected
        )
    }

    private fun <T> write(keyInfo: DJIKeyInfo<T>, value: T) {
        addDisposable(djiSdkModel.setValue(KeyTools.createKey(keyInfo), value)
            .subscribe({}, UxErrorHandle.logErrorConsumer(TAG, "set $keyInfo")))
    }

    sealed class PhotoModeState {
        object ProductDisconnected : PhotoModeState()

        data class PhotoModeUpdated(val photoMode: CameraMode) : PhotoModeState()
    }

    companion object {
        private const val TAG = "PhotoModeWidgetModel"

        /** The camera's keys this model reads (not among the SDK stand-in's keys). */
        @JvmField
        val KeyPhotoIntervalShootSettings = DJIKeyInfo<PhotoIntervalShootSettings>("CameraKey.KeyPhotoIntervalShootSettings")

        @JvmField
        val KeyPhotoPanoramaMode = DJIKeyInfo<PhotoPanoramaMode>("CameraKey.KeyPhotoPanoramaMode")
    }
}
