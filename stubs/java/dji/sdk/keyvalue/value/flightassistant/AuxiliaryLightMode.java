// Stand-in for DJI's Mobile SDK: enum AuxiliaryLightMode.
package dji.sdk.keyvalue.value.flightassistant;

public enum AuxiliaryLightMode {
    AUTO, ON, OFF, BEACON, UNKNOWN
}
