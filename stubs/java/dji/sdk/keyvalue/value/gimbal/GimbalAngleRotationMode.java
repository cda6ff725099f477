// Stand-in for DJI's Mobile SDK: enum GimbalAngleRotationMode.
package dji.sdk.keyvalue.value.gimbal;

public enum GimbalAngleRotationMode {
    RELATIVE_ANGLE, ABSOLUTE_ANGLE, UNKNOWN
}
