// Stand-in for DJI's Mobile SDK: value GimbalAttitudeRange.
package dji.sdk.keyvalue.value.gimbal;

import dji.sdk.keyvalue.value.common.DoubleMinMax;

/**
 * Without arguments each axis is 0 to 0, which KeyManager.turn treats as having no limit.
 */
public class GimbalAttitudeRange {
    private final DoubleMinMax pitch;
    private final DoubleMinMax roll;
    private final DoubleMinMax yaw;

    public GimbalAttitudeRange() {
        pitch = new DoubleMinMax(0.0, 0.0);
        roll = new DoubleMinMax(0.0, 0.0);
        yaw = new DoubleMinMax(0.0, 0.0);
    }

    public GimbalAttitudeRange(DoubleMinMax pitch, DoubleMinMax roll, DoubleMinMax yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public DoubleMinMax getPitch() {
        return pitch;
    }

    public DoubleMinMax getRoll() {
        return roll;
    }

    public DoubleMinMax getYaw() {
        return yaw;
    }
}
