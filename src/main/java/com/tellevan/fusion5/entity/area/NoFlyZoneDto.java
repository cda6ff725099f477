/*
 * Carries the parameters of a no-fly-zone lookup centred on a latitude/longitude point: a search
 * radius plus optional country, level, zones_mode and drone strings. The snake_case accessors
 * mirror the field names one to one. The object can only be built from a coordinate pair, so lat
 * and lng are always supplied.
 */
package com.tellevan.fusion5.entity.area;

public class NoFlyZoneDto {
    private String country;
    private double lat;
    private double lng;
    private int search_radius;
    private String level;
    private String zones_mode;
    private String drone;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getSearch_radius() {
        return search_radius;
    }

    public void setSearch_radius(int search_radius) {
        this.search_radius = search_radius;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getZones_mode() {
        return zones_mode;
    }

    public void setZones_mode(String zones_mode) {
        this.zones_mode = zones_mode;
    }

    public String getDrone() {
        return drone;
    }

    public void setDrone(String drone) {
        this.drone = drone;
    }

    /**
     * Only the coordinates are taken here; search_radius defaults to 50 * 1000 = 50000, and
     * country, level, zones_mode and drone stay null until their setters run.
     */
    public NoFlyZoneDto(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        search_radius = 50 * 1000;
    }
}
