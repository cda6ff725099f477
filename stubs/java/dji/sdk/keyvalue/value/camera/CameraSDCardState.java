// Stand-in for DJI's Mobile SDK: enum CameraSDCardState.
package dji.sdk.keyvalue.value.camera;

public enum CameraSDCardState {
    NORMAL, NOT_INSERTED, FULL, UNKNOWN
}
