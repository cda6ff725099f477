// Stand-in for DJI's Mobile SDK: enum CameraStorageLocation.
package dji.sdk.keyvalue.value.camera;

public enum CameraStorageLocation {
    SDCARD, INTERNAL, INTERNAL_SSD, UNKNOWN
}
