/*
 * Supplies the zoom widget with three streams. The zoom lens's current zoom ratio and focus mode
 * are bound directly to camera keys, and a zoom range is picked from the aircraft's camera type.
 * All keys use the camera index that AircraftCacheHelper gives at setup time, so a later camera
 * change takes effect only after a new setup. Each processor holds a default value until the
 * camera reports one.
 */
package com.tellevan.fusion5.widget.zoombar

import com.tellevan.fusion5.helper.AircraftCacheHelper

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.DoubleMinMax
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

class CameraZoomWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {

    /**
     * The default range of 2–200 matches the fallback branch in inSetup and is used until the
     * camera type arrives.
     */
    private val zoomRangeDataProcessor: DataProcessor<DoubleMinMax> = DataProcessor.create(DoubleMinMax(2.0, 200.0))!!
    private val zoomRatiosDataProcessor: DataProcessor<Double> = DataProcessor.create(2.0)!!
    private val focusModeDataProcessor: DataProcessor<CameraFocusMode> = DataProcessor.create(CameraFocusMode.UNKNOWN)!!

    /**
     * Kept so that inCleanup can cancel the camera-type listener registered in inSetup.
     */
    private var cameraTypeKey: DJIKey<CameraType>? = null

    override fun inSetup() {
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyCameraZoomRatios,
                AircraftCacheHelper.getInstance().getCameraIndexType(), CameraLensType.CAMERA_LENS_ZOOM
            ), zoomRatiosDataProcessor
        )
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyCameraFocusMode,
                AircraftCacheHelper.getInstance().getCameraIndexType(), CameraLensType.CAMERA_LENS_ZOOM
            ), focusModeDataProcessor
        )

        cameraTypeKey = KeyTools.createKey(
            CameraKey.KeyCameraType,
            AircraftCacheHelper.getInstance().getCameraIndexType()
        )

        // The zoom range is chosen by camera type (the current one first), not read from the
        // camera. Any type not listed falls back to 2–200.
        cameraTypeKey?.listen(this, true) {
            when(it){
                // Example: an M3T gives 1–56, so the seek bar's range starts at 1x rather than the
                // default 2x.
                CameraType.M3T, CameraType.M3E, CameraType.M3M -> zoomRangeDataProcessor.onNext(DoubleMinMax(1.0, 56.0))
                CameraType.ZENMUSE_H30, CameraType.ZENMUSE_H30T -> zoomRangeDataProcessor.onNext(DoubleMinMax(2.0, 400.0))
                CameraType.M4E, CameraType.M4T -> zoomRangeDataProcessor.onNext(DoubleMinMax(1.0, 112.0))
                else -> zoomRangeDataProcessor.onNext(DoubleMinMax(2.0, 200.0))
            }
        }

    }

    override fun inCleanup() {
        // Only the camera-type listener is cancelled here; it was registered with listen(this,
        // ...) rather than through bindDataProcessor.
        KeyManager.getInstance().cancelListen(cameraTypeKey)
    }

    fun getZoomRangeDataProcessor(): DataProcessor<DoubleMinMax> {
        return zoomRangeDataProcessor
    }

    fun getZoomRatiosDataProcessor(): DataProcessor<Double> {
        return zoomRatiosDataProcessor
    }

    fun getFocusModeDataProcessor(): DataProcessor<CameraFocusMode> {
        return focusModeDataProcessor
    }
}
