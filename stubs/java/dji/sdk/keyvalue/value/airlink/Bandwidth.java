// Stand-in for DJI's Mobile SDK: enum Bandwidth.
package dji.sdk.keyvalue.value.airlink;

public enum Bandwidth {
    BANDWIDTH_20MHZ, BANDWIDTH_10MHZ, BANDWIDTH_40MHZ, BANDWIDTH_5MHZ, BANDWIDTH_60MHZ, BANDWIDTH_80MHZ, UNKNOWN
}
