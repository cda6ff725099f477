// Stand-in for DJI's Mobile SDK: enum PhotoPanoramaMode.
package dji.sdk.keyvalue.value.camera;

public enum PhotoPanoramaMode {
    MODE_NONE, MODE_3x1, MODE_BOKEH, MODE_GESTURE, MODE_1x3, MODE_3x3, MODE_SPHERE, MODE_SCROLL_180, MODE_SUPER_RESOLUTION, UNKNOWN
}
