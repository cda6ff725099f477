package com.tellevan.fusion5.entity.flight

import dji.sdk.keyvalue.value.common.Attitude

/**
 * Flight state sent inside AircraftHelper over the websocket; roll/yaw/pitch are the gimbal's.
 */
class AttitudeData {
    var verticalSpeed: Float = 0f
    var horizontalSpeed: Float = 0f
    var distance: Float = 0f
    var roll: Double = 0.0
    var yaw: Double = 0.0
    var pitch: Double = 0.0
    var aircraftAttitude: Attitude? = null
    var locateData: LocateData? = null
    var height: Float = 0f
    var takeoffLocationAltitude: Double = 0.0
    var windSpeed: Float = 0f
}
