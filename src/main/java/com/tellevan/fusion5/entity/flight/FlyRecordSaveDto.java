/*
 * Serializable payload pairing a record id and drone name with the list of FlightTravelDto points
 * to save.
 */
package com.tellevan.fusion5.entity.flight;

import java.io.Serializable;
import java.util.List;

public class FlyRecordSaveDto implements Serializable {

    /**
     * A String here, while FlyRecordAppParamDTO uses a Long id.
     */
    private String id;
    private String droneName;
    /**
     * The setter stores the given list by reference without copying.
     */
    private List<FlightTravelDto> locationDTOList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<FlightTravelDto> getLocationDTOList() {
        return locationDTOList;
    }

    public void setLocationDTOList(List<FlightTravelDto> locationDTOList) {
        this.locationDTOList = locationDTOList;
    }

    public String getDroneName() {
        return droneName;
    }

    public void setDroneName(String droneName) {
        this.droneName = droneName;
    }
}
