// Stand-in for DJI's Mobile SDK: value DoublePoint2D.
package dji.sdk.keyvalue.value.common;

public class DoublePoint2D {
    private final Double x;
    private final Double y;

    public DoublePoint2D(Double x, Double y) {
        this.x = x;
        this.y = y;
    }

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }
}
