// Stand-in for DJI's Mobile SDK: value IntValueConfig.
package dji.sdk.keyvalue.value.common;

/**
 * No setters here, unlike the SDK class.
 */
public class IntValueConfig {
    private final Integer min;
    private final Integer max;
    private final Integer defaultValue;

    public IntValueConfig(Integer min, Integer max, Integer defaultValue) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
    }

    public Integer getMin() {
        return min;
    }

    public Integer getMax() {
        return max;
    }

    public Integer getDefaultValue() {
        return defaultValue;
    }
}
