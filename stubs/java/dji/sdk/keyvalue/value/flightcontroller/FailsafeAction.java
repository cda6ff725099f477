// Stand-in for DJI's Mobile SDK: enum FailsafeAction.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FailsafeAction {
    HOVER, LANDING, GOHOME, UNKNOWN
}
