/*
 * Groups a list of areas with one location, radius, country and status.
 */
package com.tellevan.fusion5.entity.area

data class DJINoFlyZone(
    val areas: List<Area>,
    val country: String,
    val lat: Double,
    val lng: Double,
    val radius: Double,
    val status: String
)
