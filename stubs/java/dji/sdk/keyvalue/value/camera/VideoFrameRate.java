// Stand-in for DJI's Mobile SDK: enum VideoFrameRate.
package dji.sdk.keyvalue.value.camera;

public enum VideoFrameRate {
    RATE_24FPS, RATE_25FPS, RATE_30FPS, RATE_60FPS, UNKNOWN
}
