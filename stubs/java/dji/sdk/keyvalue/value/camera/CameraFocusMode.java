// Stand-in for DJI's Mobile SDK: enum CameraFocusMode.
package dji.sdk.keyvalue.value.camera;

public enum CameraFocusMode {
    MANUAL, AF, AFC, FINE_TUNE, UNKNOWN
}
