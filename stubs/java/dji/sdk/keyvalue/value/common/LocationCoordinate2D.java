// Stand-in for DJI's Mobile SDK: value LocationCoordinate2D.
package dji.sdk.keyvalue.value.common;

/**
 * No setters here, unlike the SDK class.
 */
public class LocationCoordinate2D {
    private final Double latitude;
    private final Double longitude;

    public LocationCoordinate2D(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
