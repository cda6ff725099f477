// Stand-in for DJI's Mobile SDK: enum DJISDKInitEvent.
package dji.v5.common.register;

public enum DJISDKInitEvent {
    START_TO_INITIALIZE, INITIALIZE_COMPLETE
}
