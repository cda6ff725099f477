// Stand-in for DJI's Mobile SDK: value WlmLinkStatus.
package dji.sdk.keyvalue.value.airlink;

public class WlmLinkStatus {
    private final Boolean isLteLinkConnected;

    public WlmLinkStatus(Boolean isLteLinkConnected) {
        this.isLteLinkConnected = isLteLinkConnected;
    }

    public Boolean getIsLteLinkConnected() {
        return isLteLinkConnected;
    }
}
