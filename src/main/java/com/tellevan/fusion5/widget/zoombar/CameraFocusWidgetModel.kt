/*
 * Exposes the focus state of the main camera's zoom lens as four DataProcessors that
 * CameraFocusWidget subscribes to. inSetup binds each processor to its CameraKey on
 * ComponentIndexType.LEFT_OR_MAIN with CameraLensType.CAMERA_LENS_ZOOM, so key updates reach the
 * widget after setup has run. inCleanup adds nothing of its own.
 */
package com.tellevan.fusion5.widget.zoombar

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

/**
 * Model providing the focus ring range, focus ring value and focus mode of the zoom camera.
 */
class CameraFocusWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore
) : WidgetModel(djiSdkModel, keyedStore) {
    /**
     * Seed values used before the camera reports: a range of 0 to 80 with the ring at 40, its
     * midpoint, and focus mode UNKNOWN. Since only MANUAL shows the widget, UNKNOWN keeps
     * CameraFocusWidget hidden.
     */
    val focusRangeMaxDataProcessor: DataProcessor<Int> = DataProcessor.create(80)
    val focusRangeMinDataProcessor: DataProcessor<Int> = DataProcessor.create(0)
    val focusRingDataProcessor: DataProcessor<Int> = DataProcessor.create(40)
    val focusModeDataProcessor: DataProcessor<CameraFocusMode> = DataProcessor.create(CameraFocusMode.UNKNOWN)

    /**
     * Only the zoom lens of the LEFT_OR_MAIN component is bound, so focus values from other lenses
     * or components never reach these processors.
     */
    override fun inSetup() {
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyCameraFocusRingValue, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM), focusRingDataProcessor)
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyCameraFocusRingMaxValue, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM), focusRangeMaxDataProcessor)
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyCameraFocusRingMinValue, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM), focusRangeMinDataProcessor)
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyCameraFocusMode, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM), focusModeDataProcessor)
    }

    override fun inCleanup() {
        // nothing
    }
}
