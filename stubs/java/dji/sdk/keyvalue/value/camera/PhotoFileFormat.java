// Stand-in for DJI's Mobile SDK: enum PhotoFileFormat.
package dji.sdk.keyvalue.value.camera;

public enum PhotoFileFormat {
    RAW, JPEG, RAW_JPEG, TIFF_8_BIT, TIFF_14_BIT, TIFF_14_BIT_LINEAR_LOW_TEMP_RESOLUTION, TIFF_14_BIT_LINEAR_HIGH_TEMP_RESOLUTION, RADIOMETRIC_JPEG, YUV_RAW, HEIC, RAW_HEIC, RAW_8_BIT, DLT664, JLS_HEIC, UNKNOWN
}
