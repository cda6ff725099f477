// Stand-in for DJI's Mobile SDK: enum RelativePosition.
package dji.sdk.keyvalue.value.common;

public enum RelativePosition {
    POSITION_END, UNKNOWN
}
