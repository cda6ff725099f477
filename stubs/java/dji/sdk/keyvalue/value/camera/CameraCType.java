// Stand-in for DJI's Mobile SDK: enum CameraCType.
package dji.sdk.keyvalue.value.camera;

public enum CameraCType {
    ZENMUSE_H20, ZENMUSE_H20T, M30, M30T, ZENMUSE_H20N, M3E, M3T, M3M, M4E, M4T, UNKNOWN;

    public int value() {
        return ordinal();
    }
}
