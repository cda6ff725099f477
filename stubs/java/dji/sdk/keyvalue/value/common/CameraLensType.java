// Stand-in for DJI's Mobile SDK: enum CameraLensType.
package dji.sdk.keyvalue.value.common;

public enum CameraLensType {
    CAMERA_LENS_DEFAULT, CAMERA_LENS_ZOOM, CAMERA_LENS_WIDE, CAMERA_LENS_THERMAL, UNKNOWN;

    public int value() {
        return ordinal();
    }
}
