// Stand-in for DJI's Mobile SDK: value WlmLinkQualityLevelInfo.
package dji.sdk.keyvalue.value.airlink;

/**
 * No setters, unlike the SDK class.
 */
public class WlmLinkQualityLevelInfo {
    private final WlmLinkQualityLevel lteLinkQualityLevel;

    public WlmLinkQualityLevelInfo(WlmLinkQualityLevel lteLinkQualityLevel) {
        this.lteLinkQualityLevel = lteLinkQualityLevel;
    }

    public WlmLinkQualityLevel getLteLinkQualityLevel() {
        return lteLinkQualityLevel;
    }
}
