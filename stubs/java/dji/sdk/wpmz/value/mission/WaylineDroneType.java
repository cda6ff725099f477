// Stand-in for DJI's Mobile SDK: enum WaylineDroneType.
package dji.sdk.wpmz.value.mission;

public enum WaylineDroneType {
    PM430, PM431, PM320, WM265, WA345, EA230
}
