// Stand-in for DJI's Mobile SDK: enum CameraWorkMode.
package dji.sdk.keyvalue.value.camera;

public enum CameraWorkMode {
    SHOOT_PHOTO, RECORD_VIDEO, PLAYBACK, MEDIA_DOWNLOAD, TURNING, POWER_SAVE, DOWNLOAD, TRANSCODE, BROADCAST, UNKNOWN
}
