// Stand-in for DJI's Mobile SDK: value LocationCoordinate3D.
package dji.sdk.keyvalue.value.common;

/**
 * Fields are final with no setters, unlike the SDK class.
 */
public class LocationCoordinate3D {
    private final Double latitude;
    private final Double longitude;
    private final Double altitude;

    public LocationCoordinate3D() {
        latitude = 0.0;
        longitude = 0.0;
        altitude = 0.0;
    }

    public LocationCoordinate3D(Double latitude, Double longitude, Double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getAltitude() {
        return altitude;
    }
}
