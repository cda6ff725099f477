// Stand-in for DJI's Mobile SDK: enum FrequencyBand.
package dji.sdk.keyvalue.value.airlink;

public enum FrequencyBand {
    BAND_MULTI, BAND_2_DOT_4G, BAND_5_DOT_8G, BAND_1_DOT_4G, BAND_5_DOT_7G, BAND_5_DOT_2G, BAND_SUB_2G, UNKNOWN
}
