// Stand-in for DJI's Mobile SDK: enum ThermalIsothermUnit.
package dji.sdk.keyvalue.value.camera;

public enum ThermalIsothermUnit {
    PERCENTAGE, CELSIUS, UNKNOWN
}
