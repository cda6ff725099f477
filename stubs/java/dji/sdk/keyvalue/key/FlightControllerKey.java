// Stand-in for DJI's Mobile SDK: the FlightController key infos the app reads, writes, listens to or runs.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.*;
import dji.sdk.keyvalue.value.flightcontroller.*;

/**
 * Each key info here holds only its name string, while the SDK's own key infos also name their
 * component and say whether the key can be read, set, listened to or run.
 */
public final class FlightControllerKey {
    public static final DJIKeyInfo<Attitude> KeyAircraftAttitude = new DJIKeyInfo<>("FlightControllerKey.KeyAircraftAttitude");
    public static final DJIKeyInfo<LocationCoordinate3D> KeyAircraftLocation3D = new DJIKeyInfo<>("FlightControllerKey.KeyAircraftLocation3D");
    public static final DJIKeyInfo<String> KeyAircraftName = new DJIKeyInfo<>("FlightControllerKey.KeyAircraftName");
    public static final DJIKeyInfo<Velocity3D> KeyAircraftVelocity = new DJIKeyInfo<>("FlightControllerKey.KeyAircraftVelocity");
    public static final DJIKeyInfo<Double> KeyAltitude = new DJIKeyInfo<>("FlightControllerKey.KeyAltitude");
    public static final DJIKeyInfo<Boolean> KeyAreMotorsOn = new DJIKeyInfo<>("FlightControllerKey.KeyAreMotorsOn");
    public static final DJIKeyInfo<FCBatteryThresholdBehavior> KeyBatteryThresholdBehavior = new DJIKeyInfo<>("FlightControllerKey.KeyBatteryThresholdBehavior");
    public static final DJIKeyInfo<CompassCalibrationState> KeyCompassCalibrationStatus = new DJIKeyInfo<>("FlightControllerKey.KeyCompassCalibrationStatus");
    public static final DJIKeyInfo<Boolean> KeyCompassHasError = new DJIKeyInfo<>("FlightControllerKey.KeyCompassHasError");
    public static final DJIKeyInfo<Double> KeyCompassHeading = new DJIKeyInfo<>("FlightControllerKey.KeyCompassHeading");
    public static final DJIKeyInfo<Boolean> KeyConnection = new DJIKeyInfo<>("FlightControllerKey.KeyConnection");
    public static final DJIKeyInfo<Integer> KeyDistanceLimit = new DJIKeyInfo<>("FlightControllerKey.KeyDistanceLimit");
    public static final DJIKeyInfo<Boolean> KeyDistanceLimitEnabled = new DJIKeyInfo<>("FlightControllerKey.KeyDistanceLimitEnabled");
    public static final DJIKeyInfo<IntValueConfig> KeyDistanceLimitRange = new DJIKeyInfo<>("FlightControllerKey.KeyDistanceLimitRange");
    public static final DJIKeyInfo<FailsafeAction> KeyFailsafeAction = new DJIKeyInfo<>("FlightControllerKey.KeyFailsafeAction");
    public static final DJIKeyInfo<String> KeyFirmwareVersion = new DJIKeyInfo<>("FlightControllerKey.KeyFirmwareVersion");
    public static final DJIKeyInfo<Integer> KeyFlightLogIndex = new DJIKeyInfo<>("FlightControllerKey.KeyFlightLogIndex");
    public static final DJIKeyInfo<FlightMode> KeyFlightMode = new DJIKeyInfo<>("FlightControllerKey.KeyFlightMode");
    public static final DJIKeyInfo<Integer> KeyGPSSatelliteCount = new DJIKeyInfo<>("FlightControllerKey.KeyGPSSatelliteCount");
    public static final DJIKeyInfo<Integer> KeyGoHomeHeight = new DJIKeyInfo<>("FlightControllerKey.KeyGoHomeHeight");
    public static final DJIKeyInfo<IntValueConfig> KeyGoHomeHeightRange = new DJIKeyInfo<>("FlightControllerKey.KeyGoHomeHeightRange");
    public static final DJIKeyInfo<Integer> KeyHeightLimit = new DJIKeyInfo<>("FlightControllerKey.KeyHeightLimit");
    public static final DJIKeyInfo<IntValueConfig> KeyHeightLimitRange = new DJIKeyInfo<>("FlightControllerKey.KeyHeightLimitRange");
    public static final DJIKeyInfo<LocationCoordinate2D> KeyHomeLocation = new DJIKeyInfo<>("FlightControllerKey.KeyHomeLocation");
    public static final DJIKeyInfo<Boolean> KeyIsFlying = new DJIKeyInfo<>("FlightControllerKey.KeyIsFlying");
    public static final DJIKeyInfo<Boolean> KeyIsHomeLocationSet = new DJIKeyInfo<>("FlightControllerKey.KeyIsHomeLocationSet");
    public static final DJIKeyInfo<Boolean> KeyIsUltrasonicUsed = new DJIKeyInfo<>("FlightControllerKey.KeyIsUltrasonicUsed");
    public static final DJIKeyInfo<LEDsSettings> KeyLEDsSettings = new DJIKeyInfo<>("FlightControllerKey.KeyLEDsSettings");
    public static final DJIKeyInfo<Boolean> KeyLowBatteryRTHEnabled = new DJIKeyInfo<>("FlightControllerKey.KeyLowBatteryRTHEnabled");
    public static final DJIKeyInfo<Integer> KeyLowBatteryWarningThreshold = new DJIKeyInfo<>("FlightControllerKey.KeyLowBatteryWarningThreshold");
    public static final DJIKeyInfo<String> KeySerialNumber = new DJIKeyInfo<>("FlightControllerKey.KeySerialNumber");
    public static final DJIKeyInfo<Integer> KeySeriousLowBatteryWarningThreshold = new DJIKeyInfo<>("FlightControllerKey.KeySeriousLowBatteryWarningThreshold");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartCompassCalibration = new DJIActionKeyInfo<>("FlightControllerKey.KeyStartCompassCalibration");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopCompassCalibration = new DJIActionKeyInfo<>("FlightControllerKey.KeyStopCompassCalibration");
    public static final DJIKeyInfo<Double> KeyTakeoffLocationAltitude = new DJIKeyInfo<>("FlightControllerKey.KeyTakeoffLocationAltitude");
    public static final DJIKeyInfo<String> KeyTrackId = new DJIKeyInfo<>("FlightControllerKey.KeyTrackId");
    public static final DJIKeyInfo<Integer> KeyUltrasonicHeight = new DJIKeyInfo<>("FlightControllerKey.KeyUltrasonicHeight");
    public static final DJIKeyInfo<Integer> KeyWindSpeed = new DJIKeyInfo<>("FlightControllerKey.KeyWindSpeed");
}
