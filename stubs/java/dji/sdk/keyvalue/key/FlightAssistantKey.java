// Stand-in for DJI's Mobile SDK: the FlightAssistant key infos the app reads, writes, listens to or runs.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.flightassistant.*;

public final class FlightAssistantKey {
    public static final DJIKeyInfo<AuxiliaryLightMode> KeyBottomAuxiliaryLightMode = new DJIKeyInfo<>("FlightAssistantKey.KeyBottomAuxiliaryLightMode");
    public static final DJIKeyInfo<PerceptionPushOmnidirectionalRadarStatus> KeyOmniPerceptionRadarDownDistance = new DJIKeyInfo<>("FlightAssistantKey.KeyOmniPerceptionRadarDownDistance");
    public static final DJIKeyInfo<PerceptionPushOmnidirectionalRadarStatus> KeyOmniPerceptionRadarUpDistance = new DJIKeyInfo<>("FlightAssistantKey.KeyOmniPerceptionRadarUpDistance");
    public static final DJIKeyInfo<PerceptionPushOmnidirectionalRadarStatus> KeyOmnidirectionalRadarStatus = new DJIKeyInfo<>("FlightAssistantKey.KeyOmnidirectionalRadarStatus");
    public static final DJIKeyInfo<AuxiliaryLightMode> KeyTopAuxiliaryLightMode = new DJIKeyInfo<>("FlightAssistantKey.KeyTopAuxiliaryLightMode");
    public static final DJIKeyInfo<Boolean> KeyVisionPositioningEnabled = new DJIKeyInfo<>("FlightAssistantKey.KeyVisionPositioningEnabled");
}
