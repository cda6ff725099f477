// Stand-in for DJI's Mobile SDK: value CtrlInfo.
package dji.sdk.keyvalue.value.gimbal;

public class CtrlInfo {
}
