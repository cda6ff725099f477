/*
 * Converts between WGS-84 and GCJ-02 by adding or subtracting an offset built from polynomial and
 * sine terms, and measures great-circle distance. Both conversions share delta and the
 * bounding-box test, so a point outside the box passes through unchanged either way.
 */
package com.tellevan.fusion5.util

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * WGS-84（GPS）与 GCJ-02（高德）坐标互转，结果为 [纬度, 经度]；中国境外不偏移
 */
object GPSUtil {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    private const val EARTH_RADIUS = 6378137.0

    /**
     * A plain latitude/longitude rectangle checked with four comparisons, not a polygon border.
     */
    private fun outOfChina(lat: Double, lon: Double) = lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }

    //GCJ-02 相对 WGS-84 的偏移 [dLat, dLon]
    private fun delta(lat: Double, lon: Double): DoubleArray {
        // The terms are evaluated relative to longitude 105 and latitude 35, so x and y are
        // offsets in degrees from that point.
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // Turns the raw offsets into degrees using the ellipsoid's radii of curvature at this
        // latitude. dLon grows as cos(radLat) shrinks.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLon = dLon * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(dLat, dLon)
    }

    @JvmStatic
    fun gps84_To_Gcj02(lat: Double, lon: Double): DoubleArray {
        if (outOfChina(lat, lon)) return doubleArrayOf(lat, lon)
        val d = delta(lat, lon)
        return doubleArrayOf(lat + d[0], lon + d[1])
    }

    //反算：用 GCJ-02 点处的偏移近似（误差约 1 米）
    @JvmStatic
    fun gcj02_To_Gps84(lat: Double, lon: Double): DoubleArray {
        if (outOfChina(lat, lon)) return doubleArrayOf(lat, lon)
        val d = delta(lat, lon)
        return doubleArrayOf(lat - d[0], lon - d[1])
    }

    //两点间球面距离（米，haversine）
    @JvmStatic
    fun getGPSDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val radLat1 = Math.toRadians(lat1)
        val radLat2 = Math.toRadians(lat2)
        val a = radLat1 - radLat2
        val b = Math.toRadians(lon1) - Math.toRadians(lon2)
        val s = sin(a / 2) * sin(a / 2) + cos(radLat1) * cos(radLat2) * sin(b / 2) * sin(b / 2)
        // Example: from (0, 0) to (1, 0), a is about 0.017453 rad and s is sin²(0.0087266) ≈
        // 7.615e-5, which gives about 111,319 m.
        return 2 * EARTH_RADIUS * asin(sqrt(s))
    }
}
