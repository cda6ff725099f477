// Stand-in for DJI's Mobile SDK: enum CameraMode.
package dji.sdk.keyvalue.value.camera;

public enum CameraMode {
    PHOTO_NORMAL, VIDEO_NORMAL, PHOTO_AEB, PHOTO_BURST, PHOTO_INTERVAL, PHOTO_HYPER_LIGHT, PHOTO_PANORAMA, PHOTO_HIGH_RESOLUTION, PHOTO_SUPER_RESOLUTION, UNKNOWN
}
