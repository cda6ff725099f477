// Stand-in for DJI's Mobile SDK: value DoubleMinMax.
package dji.sdk.keyvalue.value.common;

public class DoubleMinMax {
    private Double min;
    private Double max;

    public DoubleMinMax(Double min, Double max) {
        this.min = min;
        this.max = max;
    }

    public Double getMin() {
        return min;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public Double getMax() {
        return max;
    }

    public void setMax(Double max) {
        this.max = max;
    }
}
