// Stand-in for DJI's Mobile SDK: enum FCBatteryThresholdBehavior.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FCBatteryThresholdBehavior {
    FLY_NORMALLY, GO_HOME, LAND_IMMEDIATELY, UNKNOWN
}
