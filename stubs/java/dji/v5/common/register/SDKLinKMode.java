// Stand-in for DJI's Mobile SDK: enum SDKLinKMode.
package dji.v5.common.register;

public enum SDKLinKMode {
    REMOTE_PILOT
}
