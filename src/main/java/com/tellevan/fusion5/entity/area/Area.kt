/*
 * Holds one area's description, location, timing values and list of sub-areas, all as read-only
 * fields.
 */
package com.tellevan.fusion5.entity.area

/**
 * Equality and hashCode cover every constructor field, including the sub_areas list.
 */
data class Area(
    val address: String,
    val area_id: Double,
    val begin_at: Double,
    val city: String,
    val color: String,
    val country: String,
    val data_source: Double,
    val description: String,
    val end_at: Double,
    val height: Double,
    val lat: Double,
    val level: Double,
    val lng: Double,
    val name: String,
    val radius: Double,
    val shape: Double,
    val sub_areas: List<SubArea>,
    val type: Double,
    val url: String
)
