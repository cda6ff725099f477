// Stand-in for DJI's Mobile SDK: enum ThermalDisplayMode.
package dji.sdk.keyvalue.value.camera;

public enum ThermalDisplayMode {
    VISUAL_ONLY, THERMAL_ONLY, PIP, MSX, UNKNOWN
}
