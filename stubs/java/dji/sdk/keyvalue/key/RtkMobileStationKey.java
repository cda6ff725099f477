// Stand-in for DJI's Mobile SDK: the RtkMobileStation key infos the app reads, writes, listens to or runs.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.rtkmobilestation.*;

public final class RtkMobileStationKey {
    public static final DJIKeyInfo<RTKTakeoffAltitudeInfo> KeyRTKTakeoffAltitudeInfo = new DJIKeyInfo<>("RtkMobileStationKey.KeyRTKTakeoffAltitudeInfo");
}
