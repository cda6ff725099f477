// Stand-in for DJI's Mobile SDK: the Gimbal key infos the app reads, writes, listens to or runs.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.*;
import dji.sdk.keyvalue.value.gimbal.*;

public final class GimbalKey {
    public static final DJIKeyInfo<Boolean> KeyConnection = new DJIKeyInfo<>("GimbalKey.KeyConnection");
    public static final DJIKeyInfo<Attitude> KeyGimbalAttitude = new DJIKeyInfo<>("GimbalKey.KeyGimbalAttitude");
    public static final DJIKeyInfo<GimbalAttitudeRange> KeyGimbalAttitudeRange = new DJIKeyInfo<>("GimbalKey.KeyGimbalAttitudeRange");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyGimbalCalibrate = new DJIActionKeyInfo<>("GimbalKey.KeyGimbalCalibrate");
    public static final DJIKeyInfo<GimbalCalibrationStatusInfo> KeyGimbalCalibrationStatus = new DJIKeyInfo<>("GimbalKey.KeyGimbalCalibrationStatus");
    public static final DJIKeyInfo<GimbalMode> KeyGimbalMode = new DJIKeyInfo<>("GimbalKey.KeyGimbalMode");
    public static final DJIActionKeyInfo<GimbalResetType, EmptyMsg> KeyGimbalReset = new DJIActionKeyInfo<>("GimbalKey.KeyGimbalReset");
    public static final DJIKeyInfo<Boolean> KeyPitchRangeExtensionEnabled = new DJIKeyInfo<>("GimbalKey.KeyPitchRangeExtensionEnabled");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyRestoreFactorySettings = new DJIActionKeyInfo<>("GimbalKey.KeyRestoreFactorySettings");
    public static final DJIActionKeyInfo<GimbalAngleRotation, EmptyMsg> KeyRotateByAngle = new DJIActionKeyInfo<>("GimbalKey.KeyRotateByAngle");
    public static final DJIActionKeyInfo<GimbalSpeedRotation, EmptyMsg> KeyRotateBySpeed = new DJIActionKeyInfo<>("GimbalKey.KeyRotateBySpeed");
    public static final DJIKeyInfo<Double> KeyYawRelativeToAircraftHeading = new DJIKeyInfo<>("GimbalKey.KeyYawRelativeToAircraftHeading");
}
