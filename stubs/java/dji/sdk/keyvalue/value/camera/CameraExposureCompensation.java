// Stand-in for DJI's Mobile SDK: enum CameraExposureCompensation.
package dji.sdk.keyvalue.value.camera;

public enum CameraExposureCompensation {
    NEG_1P0EV, NEG_0EV, POS_1P0EV, FIXED, UNKNOWN
}
