/*
 * Inverts the transverse Mercator projection with the usual series. It removes the false easting
 * and northing, finds the footpoint latitude from the meridian distance, then corrects latitude
 * and longitude by powers of the scaled easting.
 */
package com.tellevan.fusion5.util

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * UTM 投影坐标转 WGS-84 经纬度
 */
object GeoConvert {
    private const val A = 6378137.0            // WGS-84 长半轴
    private const val E2 = 0.00669437999014    // 第一偏心率平方
    private const val K0 = 0.9996

    /**
     * easting/northing 为 UTM 坐标（米），zone 为带号，southern 为南半球。返回 [纬度, 经度]（度）
     */
    @JvmStatic
    fun toLatLon(easting: Double, northing: Double, zone: Int, southern: Boolean): DoubleArray {
        val x = easting - 500000.0
        // Southern-hemisphere northings carry a 10,000,000 m offset. It is removed here so that y
        // is measured from the equator.
        val y = if (southern) northing - 10000000.0 else northing
        val ep2 = E2 / (1 - E2)
        val m = y / K0
        val mu = m / (A * (1 - E2 / 4 - 3 * E2 * E2 / 64 - 5 * E2.pow(3) / 256))
        val e1 = (1 - sqrt(1 - E2)) / (1 + sqrt(1 - E2))
        // phi1 is the footpoint latitude in radians, the latitude whose meridian arc equals y /
        // K0.
        val phi1 = mu + (3 * e1 / 2 - 27 * e1.pow(3) / 32) * sin(2 * mu) +
                (21 * e1 * e1 / 16 - 55 * e1.pow(4) / 32) * sin(4 * mu) +
                (151 * e1.pow(3) / 96) * sin(6 * mu) + (1097 * e1.pow(4) / 512) * sin(8 * mu)
        val sin1 = sin(phi1)
        val cos1 = cos(phi1)
        val n1 = A / sqrt(1 - E2 * sin1 * sin1)
        val t1 = tan(phi1) * tan(phi1)
        val c1 = ep2 * cos1 * cos1
        val r1 = A * (1 - E2) / (1 - E2 * sin1 * sin1).pow(1.5)
        val d = x / (n1 * K0)
        val lat = phi1 - (n1 * tan(phi1) / r1) * (d * d / 2 -
                (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * d.pow(4) / 24 +
                (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * ep2 - 3 * c1 * c1) * d.pow(6) / 720)
        val lon = (d - (1 + 2 * t1 + c1) * d.pow(3) / 6 +
                (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * d.pow(5) / 120) / cos1
        // lon is relative to the zone's central meridian, (zone - 1) * 6 - 180 + 3, so zone 50
        // gives 117°. The zone is not range-checked.
        return doubleArrayOf(Math.toDegrees(lat), (zone - 1) * 6 - 180 + 3 + Math.toDegrees(lon))
    }
}
