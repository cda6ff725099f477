// Stand-in for DJI's Mobile SDK: enum VideoResolution.
package dji.sdk.keyvalue.value.camera;

public enum VideoResolution {
    RESOLUTION_640x512, RESOLUTION_1920x1080, RESOLUTION_3840x2160, UNKNOWN
}
