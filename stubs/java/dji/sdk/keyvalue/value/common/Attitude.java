// Stand-in for DJI's Mobile SDK: value Attitude.
package dji.sdk.keyvalue.value.common;

/**
 * No setters here, unlike the SDK class.
 */
public class Attitude {
    private final Double pitch;
    private final Double roll;
    private final Double yaw;

    public Attitude() {
        pitch = 0.0;
        roll = 0.0;
        yaw = 0.0;
    }

    public Attitude(Double pitch, Double roll, Double yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public Double getPitch() {
        return pitch;
    }

    public Double getRoll() {
        return roll;
    }

    public Double getYaw() {
        return yaw;
    }
}
