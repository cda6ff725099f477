/*
 * Serializable waypoint holding position, execute height, speed, a straight-line flag, an index,
 * gimbal pitch, custom actions and a web parameter string. getLat and getLon replace null or
 * negative coordinates with 0, and getLocateData builds a LocateData from those cleaned values.
 */
package com.tellevan.fusion5.entity.wayline;

import com.tellevan.fusion5.entity.flight.LocateData;

import java.io.Serializable;

public class WayPointEntity implements Serializable {

    public Double executeHeight;

    public Double latitude;

    public Double longitude;

    public String address;

    public Double speed;

    public Boolean useStraightLine;

    public Integer number;

    public Double gimbalPitchAngle;

    public WayPointDiyAction diyPointActionList;

    public String webParam;

    public void setDiyPointActionList(WayPointDiyAction diyPointActionList) {
        this.diyPointActionList = diyPointActionList;
    }

    public WayPointDiyAction getDiyPointActionList() {
        return diyPointActionList;
    }

    /**
     * Sets six fields. address, gimbalPitchAngle, diyPointActionList and webParam stay null until
     * they are assigned.
     */
    public WayPointEntity(Double latitudeGps, Double longitudeGps, Integer waypointIndex, Double executeHeight, Double speed, Boolean useStraightLine) {
        this.latitude = latitudeGps;
        this.longitude = longitudeGps;
        this.number = waypointIndex;
        this.executeHeight = executeHeight;
        this.speed = speed;
        this.useStraightLine = useStraightLine;
    }

    public Double getLat() {
        // A null or negative value becomes 0: -33.8 gives 0.0 and 22.5 gives 22.5. NaN is not
        // below 0, so it passes through unchanged.
        return latitude != null && !(latitude < 0) ? latitude : 0;
    }

    public Double getLon() {
        return longitude != null && !(longitude < 0) ? longitude : 0;
    }


    public LocateData getLocateData() {
        // Passes type 0, so the cleaned values are treated as WGS-84 and converted to GCJ-02
        // inside LocateData.
        return new LocateData(getLat(), getLon(), 0);
    }
}
