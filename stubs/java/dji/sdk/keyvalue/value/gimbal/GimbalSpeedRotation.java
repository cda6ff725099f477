// Stand-in for DJI's Mobile SDK: value GimbalSpeedRotation.
package dji.sdk.keyvalue.value.gimbal;

/**
 * KeyManager's speed-rotation action ignores these values, so the gimbal attitude never moves.
 */
public class GimbalSpeedRotation {
    private final Double pitch;
    private final Double yaw;
    private final Double roll;
    private final CtrlInfo ctrlInfo;

    public GimbalSpeedRotation(Double pitch, Double yaw, Double roll, CtrlInfo ctrlInfo) {
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
        this.ctrlInfo = ctrlInfo;
    }

    public Double getPitch() {
        return pitch;
    }

    public Double getYaw() {
        return yaw;
    }

    public Double getRoll() {
        return roll;
    }

    public CtrlInfo getCtrlInfo() {
        return ctrlInfo;
    }
}
