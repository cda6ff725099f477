/*
 * Reads and writes thermal camera settings through DJI SDK keys built from the current cameraIndex
 * and lensType. Setters return Completables and getters return Singles or Flowables. Nothing runs
 * until a caller subscribes, except in requestDji, which subscribes at once. Palette range,
 * measure mode and display mode are bound to DataProcessors in inSetup, so observers get those
 * values without asking. updateCameraSource stores a new index and lens, recomputes visibility and
 * restarts the model. requestDji runs a setter and sends failures to thermalErrorToast, which
 * shows a toast and logs them.
 */
package com.tellevan.fusion5.widget.thermalmetering

import com.orhanobut.logger.Logger
import com.tellevan.fusion5.util.ToastUtil

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalGainMode
import dji.sdk.keyvalue.value.camera.ThermalGainModeTemperatureRange
import dji.sdk.keyvalue.value.camera.ThermalIsothermUnit
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition
import dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.UXSDKError
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

open class ThermalMeteringSettingModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore), ICameraIndex {
    companion object {
        private const val TAG = "ThermalMetering"
    }

    /**
     * Holds true only when the lens is thermal and the stream source is infrared. It starts as
     * false.
     */
    val visibilityProcessor = DataProcessor.create(false)
    val measureModeProcessor = DataProcessor.create(ThermalTemperatureMeasureMode.DISABLED)
    val displayModeProcessor = DataProcessor.create(ThermalDisplayMode.UNKNOWN)
    val paletteRangeProcessor: DataProcessor<MutableList<CameraThermalPalette>> = DataProcessor.create(ArrayList())
    /**
     * Both fields start as UNKNOWN. Any key built before updateCameraSource is called carries
     * UNKNOWN for the index and the lens.
     */
    private var cameraIndex = ComponentIndexType.UNKNOWN
    private var lensType = CameraLensType.UNKNOWN
    /**
     * sourceType is read only inside updateCameraSource. Assigning it alone leaves visibility
     * unchanged until the next updateCameraSource call.
     */
    var sourceType = CameraVideoStreamSourceType.UNKNOWN
    override fun inSetup() {
        // Each binding uses the index and lens stored at setup time. A source change therefore
        // needs the restart in updateCameraSource before the bound values follow the new lens.
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyThermalPaletteRange, cameraIndex, lensType), paletteRangeProcessor)
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyThermalTemperatureMeasureMode, cameraIndex, lensType), measureModeProcessor)
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyThermalDisplayMode, cameraIndex, lensType), displayModeProcessor)
    }

    override fun inCleanup() {
    }

    override fun updateStates() {}

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // For example, a thermal lens with any source other than INFRARED_CAMERA emits false, and
        // so does an infrared source with a non-thermal lens.
        visibilityProcessor.onNext(lensType == CameraLensType.CAMERA_LENS_THERMAL && sourceType == CameraVideoStreamSourceType.INFRARED_CAMERA)
        // The index and lens are stored before restart is called, so any setup that runs from here
        // builds its keys with the new values.
        restart()
    }

    override fun getCameraIndex(): ComponentIndexType {
        return cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return lensType
    }

    /**
     * DJI SDK 请求封装
     * @param method 请求执行方法
     * @param success 请求结果回调
     * @param error DJI SDK错误回调（写在 method、success 之后的尾随 lambda 即为此参数）
     */
    fun requestDji(method: () -> Completable, success: () -> Unit): Disposable = requestDji(method, success, null)

    /**
     * method is invoked immediately and the result is subscribed to at once. The returned
     * Disposable is the caller's to dispose. On failure the toast and log run before error.
     */
    fun requestDji(
        method: () -> Completable,
        success: () -> Unit,
        error: (() -> Unit)? = null,
    ): Disposable {
        // The request is built as soon as requestDji is called. Results, including errors, are
        // delivered on the UI thread.
        return method.invoke()
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                success()
            }, thermalErrorToast(error)
            )
    }

    /**
     * Each setter and getter below calls createCameraKey on every call. A request therefore
     * targets the lens current at that moment, not the lens current when the object was created.
     */
    fun setThermalPalette(mode: CameraThermalPalette): Completable {
        return djiSdkModel.setValue(KeyTools.createCameraKey(CameraKey.KeyThermalPalette, cameraIndex, lensType),mode)
    }

    fun setThermalIsothermEnabled(b:Boolean): Completable {
        return djiSdkModel.setValue(KeyTools.createCameraKey(CameraKey.KeyThermalIsothermEnabled, cameraIndex, lensType),b)
    }

    fun setThermalIsothermUnit(b:ThermalIsothermUnit): Completable {
        return djiSdkModel.setValue(KeyTools.createCameraKey(CameraKey.KeyThermalIsothermUnit, cameraIndex, lensType),b)
    }

    /**
     * type picks the threshold: 0 writes the lower value, 1 the middle value, and any other
     * number, such as 2 or -1, the upper value.
     */
    fun setThermalIsothermValue(value:Int,type:Int=0): Completable {
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(
                when(type){
                    0-> CameraKey.KeyThermalIsothermLowerValue
                    1-> CameraKey.KeyThermalIsothermMiddleValue
                    else-> CameraKey.KeyThermalIsothermUpperValue
                }, cameraIndex, lensType),
            value)
    }


    /**
     * Each access starts a new one-shot read. The Flowable getters wrap a single result, so they
     * emit at most one value and then complete.
     */
    val thermalIsothermUpperValue: Flowable<Int> get() {
        return djiSdkModel.getValue(KeyTools.createCameraKey(CameraKey.KeyThermalIsothermUpperValue, cameraIndex, lensType)).toFlowable()
    }

    val thermalGainMode: Flowable<ThermalGainMode> get() {
        return djiSdkModel.getValue(KeyTools.createCameraKey(CameraKey.KeyThermalGainMode, cameraIndex, lensType)).toFlowable()
    }

    val thermalGainModeTemperatureRange: Flowable<ThermalGainModeTemperatureRange> get() {
        return djiSdkModel.getValue(KeyTools.createCameraKey(CameraKey.KeyThermalGainModeTemperatureRange, cameraIndex, lensType)).toFlowable()
    }

    val thermalIsothermLowerValue: Flowable<Int> get() {
        return djiSdkModel.getValue(KeyTools.createCameraKey(CameraKey.KeyThermalIsothermLowerValue, cameraIndex, lensType)).toFlowable()
    }

    val thermalIsothermEnabled: Single<Boolean> get() {
        return djiSdkModel.getValue(KeyTools.createCameraKey(CameraKey.KeyThermalIsothermEnabled, cameraIndex, lensType))
    }

    val thermalPalette: Single<CameraThermalPalette> get() {
        return djiSdkModel.getValue(KeyTools.createCameraKey(CameraKey.KeyThermalPalette, cameraIndex, lensType))
    }

    fun setThermalMeasurementMode(mode: ThermalTemperatureMeasureMode): Completable {
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(CameraKey.KeyThermalTemperatureMeasureMode, cameraIndex, lensType), mode
        )
    }

    fun setThermalDisplayMode(mode: ThermalDisplayMode): Completable {
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(CameraKey.KeyThermalDisplayMode, cameraIndex, lensType), mode
        )
    }

    /**
     * Always writes SIDE_BY_SIDE, because the method takes no position argument.
     */
    fun setThermalPIPPosition(): Completable {
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(CameraKey.KeyThermalPIPPosition, cameraIndex, lensType), ThermalPIPPosition.SIDE_BY_SIDE
        )
    }

    /**
     * Builds an error handler for requestDji. A toast appears only for UXSDKError. Every other
     * Throwable is only logged, and the optional callback runs in both cases.
     */
    fun thermalErrorToast(error: (() -> Unit)?): Consumer<Throwable> {
        return Consumer {
            if (it is UXSDKError) {
                val error = it.djiError
                // A description that starts with the unsupported-feature prefix is replaced by a
                // fixed localized message. Any other description is shown as the SDK gives it.
                val msg = if (error.description().startsWith("The feature is unsupported")) "无人机不支持该功能"
                else error.description()
                ToastUtil.showFailed(msg)
            }
            Logger.e("ThermalMetering", "thermalErrorToast: ${it.localizedMessage}")
            error?.invoke()
        }
    }

    /**
     * Performs the FFC action without a return value. The Completable only signals completion or
     * an error.
     */
    fun triggerThermalFFC(): Completable {
        return djiSdkModel.performActionWithOutResult(KeyTools.createCameraKey(CameraKey.KeyThermalTriggerFFC, cameraIndex, lensType))
    }

}
