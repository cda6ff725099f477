// Stand-in for DJI's Mobile SDK: value RTKTakeoffAltitudeInfo.
package dji.sdk.keyvalue.value.rtkmobilestation;

/**
 * Without an argument the altitude is 0.0.
 */
public class RTKTakeoffAltitudeInfo {
    private final Double altitude;

    public RTKTakeoffAltitudeInfo() {
        altitude = 0.0;
    }

    public RTKTakeoffAltitudeInfo(Double altitude) {
        this.altitude = altitude;
    }

    public Double getAltitude() {
        return altitude;
    }
}
