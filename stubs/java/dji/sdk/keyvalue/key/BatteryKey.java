// Stand-in for DJI's Mobile SDK: the Battery key infos the app reads, writes, listens to or runs.
package dji.sdk.keyvalue.key;

import java.util.List;

public final class BatteryKey {
    public static final DJIKeyInfo<Long> KeyBatteryHighVoltageStorageTime = new DJIKeyInfo<>("BatteryKey.KeyBatteryHighVoltageStorageTime");
    public static final DJIKeyInfo<Double> KeyBatteryTemperature = new DJIKeyInfo<>("BatteryKey.KeyBatteryTemperature");
    public static final DJIKeyInfo<List<Integer>> KeyCellVoltages = new DJIKeyInfo<>("BatteryKey.KeyCellVoltages");
    public static final DJIKeyInfo<Integer> KeyChargeRemainingInPercent = new DJIKeyInfo<>("BatteryKey.KeyChargeRemainingInPercent");
    public static final DJIKeyInfo<Boolean> KeyConnection = new DJIKeyInfo<>("BatteryKey.KeyConnection");
    public static final DJIKeyInfo<Integer> KeyFullChargeCapacity = new DJIKeyInfo<>("BatteryKey.KeyFullChargeCapacity");
    public static final DJIKeyInfo<Integer> KeyNumberOfCells = new DJIKeyInfo<>("BatteryKey.KeyNumberOfCells");
    public static final DJIKeyInfo<Integer> KeyNumberOfDischarges = new DJIKeyInfo<>("BatteryKey.KeyNumberOfDischarges");
    public static final DJIKeyInfo<String> KeySerialNumber = new DJIKeyInfo<>("BatteryKey.KeySerialNumber");
    public static final DJIKeyInfo<Integer> KeyVoltage = new DJIKeyInfo<>("BatteryKey.KeyVoltage");
}
