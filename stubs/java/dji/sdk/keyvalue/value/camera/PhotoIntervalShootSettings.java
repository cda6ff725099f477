// Stand-in for DJI's Mobile SDK: value PhotoIntervalShootSettings.
package dji.sdk.keyvalue.value.camera;

/**
 * No setters here, unlike the SDK class.
 */
public class PhotoIntervalShootSettings {
    private final Integer count;
    private final Double interval;

    public PhotoIntervalShootSettings(Integer count, Double interval) {
        this.count = count;
        this.interval = interval;
    }

    public Integer getCount() {
        return count;
    }

    public Double getInterval() {
        return interval;
    }
}
