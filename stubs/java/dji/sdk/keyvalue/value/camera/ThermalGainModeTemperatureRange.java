// Stand-in for DJI's Mobile SDK: value ThermalGainModeTemperatureRange.
package dji.sdk.keyvalue.value.camera;

/**
 * Fields are final with no setters, unlike the SDK class, which has setters.
 */
public class ThermalGainModeTemperatureRange {
    private final Double lowGainMin;
    private final Double lowGainMax;
    private final Double highGainMin;
    private final Double highGainMax;

    public ThermalGainModeTemperatureRange(Double lowGainMin, Double lowGainMax, Double highGainMin, Double highGainMax) {
        this.lowGainMin = lowGainMin;
        this.lowGainMax = lowGainMax;
        this.highGainMin = highGainMin;
        this.highGainMax = highGainMax;
    }

    public Double getLowGainMin() {
        return lowGainMin;
    }

    public Double getLowGainMax() {
        return lowGainMax;
    }

    public Double getHighGainMin() {
        return highGainMin;
    }

    public Double getHighGainMax() {
        return highGainMax;
    }
}
