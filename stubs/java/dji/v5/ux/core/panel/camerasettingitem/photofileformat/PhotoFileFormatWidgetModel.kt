// Stand-in for DJI's UX SDK: the camera's photo file format and the formats it offers.
package dji.v5.ux.core.panel.camerasettingitem.photofileformat

import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import dji.v5.ux.core.util.UxErrorHandle
import io.reactivex.rxjava3.core.Flowable

/**
 * Unlike the UX SDK's model, which is bound to one camera and lens and builds its keys for them,
 * this stub takes neither and creates its keys without an index.
 */
class PhotoFileFormatWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    private val photoFileFormatProcessor = DataProcessor.create(PhotoFileFormat.UNKNOWN)
    private val photoFileFormatRangeProcessor: DataProcessor<List<PhotoFileFormat>> = DataProcessor.create(emptyList())
    private val photoFileFormatStateProcessor: DataProcessor<PhotoFileFormatState> =
        DataProcessor.create(PhotoFileFormatState.ProductDisconnected)

    val photoFileFormatRangeState: Flowable<List<PhotoFileFormat>>
        get() = photoFileFormatRangeProcessor.toFlowable()

    val photoFileFormatState: Flowable<PhotoFileFormatState>
        get() = photoFileFormatStateProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(KeyTools.createKey(KeyPhotoFileFormat), photoFileFormatProcessor)
        bindDataProcessor(KeyTools.createKey(KeyPhotoFileFormatRange), photoFileFormatRangeProcessor)
    }

    override fun inCleanup() {}

    override fun updateStates() {
        photoFileFormatStateProcessor.onNext(
            if (productConnectionProcessor.value) PhotoFileFormatState.PhotoFileFormatUpdated(photoFileFormatProcessor.value)
            else PhotoFileFormatState.ProductDisconnected
        )
    }

    fun setPhotoFileFormat(format: PhotoFileFormat) {
        addDisposable(djiSdkModel.setValue(KeyTools.createKey(KeyPhotoFileFormat), format)
            .subscribe({}, UxErrorHandle.logErrorConsumer(TAG, "setPhotoFileFormat")))
    }

    sealed class PhotoFileFormatState {
        object ProductDisconnected : PhotoFileFormatState()

        data class PhotoFileFormatUpdated(val format: PhotoFileFormat) : PhotoFileFormatState()
    }

    companion object {
        private const val TAG = "PhotoFileFormatWidgetModel"

        /** The camera's keys this model reads (not among the SDK stand-in's keys). */
        @JvmField
        val KeyPhotoFileFormat = DJIKeyInfo<PhotoFileFormat>("CameraKey.KeyPhotoFileFormat")

        @JvmField
        val KeyPhotoFileFormatRange = DJIKeyInfo<List<PhotoFileFormat>>("CameraKey.KeyPhotoFileFormatRange")
    }
}
