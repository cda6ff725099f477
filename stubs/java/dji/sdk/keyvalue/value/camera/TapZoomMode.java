// Stand-in for DJI's Mobile SDK: enum TapZoomMode.
package dji.sdk.keyvalue.value.camera;

public enum TapZoomMode {
    GIMBAL_LOCK, GIMBAL_FOLLOW, UNKNOWN
}
