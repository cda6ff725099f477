// Stand-in for DJI's Mobile SDK: the Payload key infos the app reads, writes, listens to or runs.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.*;
import dji.sdk.keyvalue.value.payload.*;

public final class PayloadKey {
    public static final DJIKeyInfo<String> KeyDataFloatHintMsgFromPayload = new DJIKeyInfo<>("PayloadKey.KeyDataFloatHintMsgFromPayload");
    public static final DJIKeyInfo<byte[]> KeyDataFromPayload = new DJIKeyInfo<>("PayloadKey.KeyDataFromPayload");
    public static final DJIKeyInfo<String> KeyFirmwareVersion = new DJIKeyInfo<>("PayloadKey.KeyFirmwareVersion");
    public static final DJIKeyInfo<MegaphonePlayStateMsg> KeyMegaphonePlayState = new DJIKeyInfo<>("PayloadKey.KeyMegaphonePlayState");
    public static final DJIKeyInfo<String> KeyPayloadProductName = new DJIKeyInfo<>("PayloadKey.KeyPayloadProductName");
    public static final DJIActionKeyInfo<byte[], EmptyMsg> KeySendDataToPayload = new DJIActionKeyInfo<>("PayloadKey.KeySendDataToPayload");
    public static final DJIKeyInfo<String> KeySerialNumber = new DJIKeyInfo<>("PayloadKey.KeySerialNumber");
}
