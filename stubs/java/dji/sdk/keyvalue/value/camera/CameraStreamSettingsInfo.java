// Stand-in for DJI's Mobile SDK: value CameraStreamSettingsInfo.
package dji.sdk.keyvalue.value.camera;

public class CameraStreamSettingsInfo {
}
