/*
 * Holds a color string together with a list of AMap latitude/longitude points.
 */
package com.tellevan.fusion5.entity.area;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class NoFlyZoneConfig {
    private String color;
    private List<LatLng> latLngList;
}
