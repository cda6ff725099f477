// Stand-in for DJI's Mobile SDK: the RemoteController key infos the app reads, writes, listens to or runs.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.*;
import dji.sdk.keyvalue.value.remotecontroller.*;

public final class RemoteControllerKey {
    public static final DJIKeyInfo<ControlMode> KeyControlMode = new DJIKeyInfo<>("RemoteControllerKey.KeyControlMode");
    public static final DJIKeyInfo<ComponentIndexType> KeyControllingGimbal = new DJIKeyInfo<>("RemoteControllerKey.KeyControllingGimbal");
    public static final DJIKeyInfo<Boolean> KeyCustomButton1Down = new DJIKeyInfo<>("RemoteControllerKey.KeyCustomButton1Down");
    public static final DJIKeyInfo<Boolean> KeyCustomButton2Down = new DJIKeyInfo<>("RemoteControllerKey.KeyCustomButton2Down");
    public static final DJIKeyInfo<Boolean> KeyCustomButton3Down = new DJIKeyInfo<>("RemoteControllerKey.KeyCustomButton3Down");
    public static final DJIKeyInfo<String> KeyFirmwareVersion = new DJIKeyInfo<>("RemoteControllerKey.KeyFirmwareVersion");
    public static final DJIKeyInfo<FiveDimensionPressedStatus> KeyFiveDimensionPressedStatus = new DJIKeyInfo<>("RemoteControllerKey.KeyFiveDimensionPressedStatus");
    public static final DJIKeyInfo<String> KeyProductSerialNumber = new DJIKeyInfo<>("RemoteControllerKey.KeyProductSerialNumber");
    public static final DJIKeyInfo<Integer> KeyScrollWheel = new DJIKeyInfo<>("RemoteControllerKey.KeyScrollWheel");
}
