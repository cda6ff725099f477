// Stand-in for DJI's Mobile SDK: the AirLink key infos the app reads, writes, listens to or runs.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.airlink.*;
import java.util.List;

public final class AirLinkKey {
    public static final DJIKeyInfo<Bandwidth> KeyBandwidth = new DJIKeyInfo<>("AirLinkKey.KeyBandwidth");
    public static final DJIKeyInfo<Integer> KeyDownLinkQualityRaw = new DJIKeyInfo<>("AirLinkKey.KeyDownLinkQualityRaw");
    public static final DJIKeyInfo<Double> KeyDynamicDataRate = new DJIKeyInfo<>("AirLinkKey.KeyDynamicDataRate");
    public static final DJIKeyInfo<FrequencyBand> KeyFrequencyBand = new DJIKeyInfo<>("AirLinkKey.KeyFrequencyBand");
    public static final DJIKeyInfo<List<FrequencyBand>> KeyFrequencyBandRange = new DJIKeyInfo<>("AirLinkKey.KeyFrequencyBandRange");
    public static final DJIKeyInfo<List<FrequencyInterferenceInfo>> KeyFrequencyInterference = new DJIKeyInfo<>("AirLinkKey.KeyFrequencyInterference");
    public static final DJIKeyInfo<Integer> KeySignalQuality = new DJIKeyInfo<>("AirLinkKey.KeySignalQuality");
    public static final DJIKeyInfo<WlmDongleListInfo> KeyWlmAircraftDongleListInfo = new DJIKeyInfo<>("AirLinkKey.KeyWlmAircraftDongleListInfo");
    public static final DJIKeyInfo<WlmLinkStatus> KeyWlmLinkStatus = new DJIKeyInfo<>("AirLinkKey.KeyWlmLinkStatus");
}
