// Stand-in for DJI's Mobile SDK: enum GimbalMode.
package dji.sdk.keyvalue.value.gimbal;

public enum GimbalMode {
    FREE, FPV, YAW_FOLLOW, UNKNOWN
}
