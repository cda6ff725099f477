// Stand-in for DJI's Mobile SDK: enum VideoFileFormat.
package dji.sdk.keyvalue.value.camera;

public enum VideoFileFormat {
    MOV, MP4, TIFF_SEQ, SEQ, CDNG, MXF, TS, UNKNOWN
}
