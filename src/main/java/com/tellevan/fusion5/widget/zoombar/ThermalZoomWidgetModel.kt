/*
 * Exposes the thermal lens's current zoom ratio and its allowed zoom range as observable
 * processors, fed by two camera keys once setup runs. Both keys pair the thermal lens with the
 * camera index read at setup time.
 */
package com.tellevan.fusion5.widget.zoombar

import com.tellevan.fusion5.helper.AircraftCacheHelper
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.ZoomRatiosRange
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

class ThermalZoomWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore
) : WidgetModel(djiSdkModel, keyedStore) {

    /**
     * Holds 2.0 until the bound key reports a real ratio.
     */
    val zoomRatiosDataProcessor: DataProcessor<Double> =
        DataProcessor.create(
            2.0
        )

    /**
     * Holds a default-built range until the bound key reports one.
     */
    val zoomRatiosRangeDataProcessor: DataProcessor<ZoomRatiosRange> =
        DataProcessor.create(
            ZoomRatiosRange()
        )


    override fun inSetup() {
        // The camera index is read only here, so a later index change reaches neither binding
        // unless setup runs again.
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyThermalZoomRatios,
                AircraftCacheHelper.getInstance().getCameraIndexType(),
                CameraLensType.CAMERA_LENS_THERMAL
            ),
            zoomRatiosDataProcessor
        )
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyThermalZoomRatiosRange,
                AircraftCacheHelper.getInstance().getCameraIndexType(),
                CameraLensType.CAMERA_LENS_THERMAL
            ),
            zoomRatiosRangeDataProcessor
        )
    }

    /**
     * Nothing extra is set up, so nothing extra is released here.
     */
    override  fun inCleanup() {
    }

}
