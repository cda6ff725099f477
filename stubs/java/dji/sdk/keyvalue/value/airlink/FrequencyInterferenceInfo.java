// Stand-in for DJI's Mobile SDK: value FrequencyInterferenceInfo.
package dji.sdk.keyvalue.value.airlink;

public class FrequencyInterferenceInfo {
}
