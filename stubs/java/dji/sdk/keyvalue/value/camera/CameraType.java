// Stand-in for DJI's Mobile SDK: enum CameraType; find maps a component's CameraCType value to the camera of that name.
package dji.sdk.keyvalue.value.camera;

public enum CameraType {
    ZENMUSE_H20, ZENMUSE_H20T, M30, M30T, ZENMUSE_H20N, M3E, M3T, M3M, ZENMUSE_H30, ZENMUSE_H30T, M4E, M4T, ZENMUSE_P1, NOT_SUPPORTED;

    public static CameraType find(int cameraCTypeValue) {
        for (CameraCType c : CameraCType.values()) {
            if (c.value() != cameraCTypeValue) continue;
            for (CameraType t : values()) {
                if (t.name().equals(c.name())) return t;
            }
        }
        return null;
    }
}
