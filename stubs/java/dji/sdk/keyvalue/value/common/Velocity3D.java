// Stand-in for DJI's Mobile SDK: value Velocity3D.
package dji.sdk.keyvalue.value.common;

/**
 * No setters here, unlike the SDK class.
 */
public class Velocity3D {
    private final Double x;
    private final Double y;
    private final Double z;

    public Velocity3D() {
        x = 0.0;
        y = 0.0;
        z = 0.0;
    }

    public Velocity3D(Double x, Double y, Double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }

    public Double getZ() {
        return z;
    }
}
