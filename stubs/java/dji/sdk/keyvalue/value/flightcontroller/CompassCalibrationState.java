// Stand-in for DJI's Mobile SDK: enum CompassCalibrationState.
package dji.sdk.keyvalue.value.flightcontroller;

public enum CompassCalibrationState {
    IDLE, HORIZONTAL, VERTICAL, SUCCEEDED, FAILED, UNKNOWN
}
