// Stand-in for DJI's Mobile SDK: enum ThermalTemperatureMeasureMode.
package dji.sdk.keyvalue.value.camera;

public enum ThermalTemperatureMeasureMode {
    DISABLED, SPOT, REGION, CENTRAL_POINT_METERING, UNKNOWN
}
