/*
 * Holds one sub-area entry of an area; polygon_points nests three levels of Double lists.
 */
package com.tellevan.fusion5.entity.area

data class SubArea(
    val color: String,
    val height: Double,
    val lat: Double,
    val level: Double,
    val lng: Double,
    val polygon_points: List<List<List<Double>>>,
    val radius: Double,
    val shape: Double
)
