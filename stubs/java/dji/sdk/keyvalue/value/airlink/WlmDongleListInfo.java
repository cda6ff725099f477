// Stand-in for DJI's Mobile SDK: value WlmDongleListInfo.
package dji.sdk.keyvalue.value.airlink;

public class WlmDongleListInfo {
}
