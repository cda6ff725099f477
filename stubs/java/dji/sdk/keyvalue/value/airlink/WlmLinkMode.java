// Stand-in for DJI's Mobile SDK: enum WlmLinkMode.
package dji.sdk.keyvalue.value.airlink;

public enum WlmLinkMode {
    OCUSYNC_ONLY, LTE_ONLY, HYBRID_LTE_OCUSYNC, WIFI_ONLY, HYBRID_OCUSYNC_WIFI, HYBRID_LTE_WIFI, HYBRID_ALL, UNKNOWN
}
