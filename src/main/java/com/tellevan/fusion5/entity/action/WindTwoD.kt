/*
 * Holds a JPG reference with the latitude and longitude of its lower-left and upper-right corners.
 */
package com.tellevan.fusion5.entity.action

data class WindTwoD (
    val createTime: String,
    val createdBy: String,
    val id: String,
    val jpgUrl: String,
    val lowerLeftLat: Double,
    val lowerLeftLon: Double,
    val upperRightLat: Double,
    val upperRightLon: Double
)
