/*
 * Holds a camera work mode and whether it is recording, which defaults to false.
 */
package com.tellevan.fusion5.entity.camera

import dji.sdk.keyvalue.value.camera.CameraWorkMode

data class SystemState(
    val mode: CameraWorkMode,
    val isRecording: Boolean = false,
)
