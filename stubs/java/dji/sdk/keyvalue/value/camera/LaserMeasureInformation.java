// Stand-in for DJI's Mobile SDK: value LaserMeasureInformation.
package dji.sdk.keyvalue.value.camera;

import dji.sdk.keyvalue.value.common.LocationCoordinate3D;

/**
 * No setters here, unlike the SDK class.
 */
public class LaserMeasureInformation {
    private final LocationCoordinate3D location3D;
    private final Double distance;

    public LaserMeasureInformation(LocationCoordinate3D location3D, Double distance) {
        this.location3D = location3D;
        this.distance = distance;
    }

    public LocationCoordinate3D getLocation3D() {
        return location3D;
    }

    public Double getDistance() {
        return distance;
    }
}
