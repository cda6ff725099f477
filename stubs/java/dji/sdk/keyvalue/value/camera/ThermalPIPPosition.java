// Stand-in for DJI's Mobile SDK: enum ThermalPIPPosition.
package dji.sdk.keyvalue.value.camera;

public enum ThermalPIPPosition {
    CENTER, RIGHT_BOTTOM, RIGHT_CENTER, RIGHT_TOP, CENTER_BOTTOM, CENTER_TOP, LEFT_BOTTOM, LEFT_CENTER, LEFT_TOP, SIDE_BY_SIDE, LINK_UP, UNKNOWN
}
