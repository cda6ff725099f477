// Stand-in for DJI's Mobile SDK: enum ThermalGainMode.
package dji.sdk.keyvalue.value.camera;

public enum ThermalGainMode {
    AUTO, LOW, HIGH, SUPER_CLEAR, UNKNOWN
}
