// Stand-in for DJI's Mobile SDK: value GimbalCalibrationStatusInfo.
package dji.sdk.keyvalue.value.gimbal;

public class GimbalCalibrationStatusInfo {
}
