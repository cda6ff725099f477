// Stand-in for DJI's Mobile SDK: enum FlightMode.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FlightMode {
    MANUAL, ATTI, GPS_NORMAL, AUTO_TAKE_OFF, AUTO_LANDING, WAYPOINT, GO_HOME, VIRTUAL_STICK, UNKNOWN
}
