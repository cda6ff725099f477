// Stand-in for DJI's Mobile SDK: enum ControlMode.
package dji.sdk.keyvalue.value.remotecontroller;

public enum ControlMode {
    JP, USA, CH, CUSTOM, UNKNOWN
}
