/*
 * Draws a plan mark on a DJI map as a polyline with a round marker on each vertex and an optional
 * name label. It keeps the handles so the whole mark can be shown, hidden or removed later. It
 * also records the bounds of the vertices. addPolyline must run first; until it does, isVisible
 * and cleanMarker do nothing and getDjiLatLngBounds returns null.
 */
package com.tellevan.fusion5.entity.plan

import android.content.Context
import android.graphics.Color
import com.tellevan.fusion5.App
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.util.BitmapUtil
import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptorFactory
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.DJILatLngBounds
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions
import dji.v5.ux.mapkit.core.models.annotations.DJIPolyline
import dji.v5.ux.mapkit.core.models.annotations.DJIPolylineOptions

data class DjiPolylineEntity(
    val context: Context,
    val lines: List<DJILatLng>,
    val info: WindPlanMark,
) : MapMarkeOverlay {

    //标签点
    private var pointMarkers = ArrayList<DJIMarker>()

    //平面图线条
    private var polyline: DJIPolyline? = null

    //备注信息
    private var noteMarker: DJIMarker? = null

    //折线各点的边界
    private var latLngBounds: DJILatLngBounds? = null

    fun addPolyline(map: DJIMap, visible: Boolean = true) {
        // With fewer than two points nothing is drawn, no fields change, and the bounds stay null.
        if (lines.size < 2) {
            return
        }
        // Resets the list so it holds only this call's vertex markers. Markers from an earlier
        // call stay on the map unless cleanMarker ran first.
        pointMarkers.clear()
        val polyLineLatLngBoundsBuild = DJILatLngBounds.Builder()
        //画标记
        if (info.name.isNotEmpty()) {
            val markerLatLng = DJILatLng(info.lat, info.lon)
            val markerOption = DJIMarkerOptions()
                .position(markerLatLng)
                .setInfoWindowEnable(false)
                .title(info.id)
                .zIndex(1F)
                .visible(visible)
                .flat(false)
                .icon(DJIBitmapDescriptorFactory.fromBitmap(BitmapUtil.canvasFlyControllerPlanMarkerBitmap(context,info.name)))
            noteMarker = map.addMarker(markerOption)
        }
        //画点
        for (i in lines.indices) {
            // Colour is chosen by index. For 3 points, 0 is the start, 2 is the end and 1 is a
            // turn point. Because size is at least 2, the end branch never catches index 0.
            val color = when (i) {
                0 -> (Color.parseColor("#19C842"))//起点
                lines.size - 1 -> (Color.parseColor("#F58220"))//终点
                else -> (Color.parseColor("#14A0DF"))//拐点
            }
            val latLng = lines[i]
            val markerOption1 = DJIMarkerOptions()
                .title(info.id)
                .setInfoWindowEnable(false)
                .flat(false)
                .visible(visible)
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(
                    DJIBitmapDescriptorFactory.fromBitmap(
                        BitmapUtil.canvasCircleBitmap(
                            context,
                            color
                        )
                    )
                )
            val marker = map.addMarker(markerOption1)
            pointMarkers.add(marker)
            polyLineLatLngBoundsBuild.include(latLng)
        }
        // The line type is compared case-insensitively, so "arrowLine" also gets the textured
        // arrow line.
        if (info.lineType.uppercase() == "ARROWLINE".uppercase()) {
            val polyOption = DJIPolylineOptions()
            // A light line colour gets the black arrow texture and a dark one the white, so the
            // arrows stay readable.
            val lineDrawable: Int = if (info.isLightColor) {
                R.drawable.ic_polyline_arrow_black
            } else {
                R.drawable.ic_polyline_arrow_white
            }
            // Color.parseColor throws IllegalArgumentException if info.color is not a valid colour
            // string.
            val bd = DJIBitmapDescriptorFactory.fromBitmap(
                BitmapUtil.getVectorBitmap(
                    App.application.applicationContext, lineDrawable, Color.parseColor(info.color)
                )
            )
            //带方向折线
            polyline = map.addPolyline(
                polyOption
                    .addAll(lines)
                    .width(30f)
                    .setCustomTexture(bd)
                    .color(Color.parseColor(info.color))
                    .setUseTexture(true)
                    .visible(visible)
            )
        } else {//纯色折线，非实线时为虚线
            // Any type other than SOLIDLINE, compared case-insensitively, is drawn dashed; for
            // example "DashLine" gives a dashed line.
            polyline = map.addPolyline(
                DJIPolylineOptions()
                    .addAll(lines)
                    .width(20f)
                    .color(Color.parseColor(info.color))
                    .setDashed(info.lineType.uppercase() != "SOLIDLINE".uppercase()).visible(visible)
            )
        }
        // The bounds cover only the vertices, not the label marker.
        this.latLngBounds = polyLineLatLngBoundsBuild.build()


    }

    /**
     * Applies to every vertex marker, the line and the label together.
     */
    override fun isVisible(visible: Boolean) {
        for (marker in pointMarkers) {
            marker.isVisible = visible
        }
        polyline?.isVisible(visible)
        noteMarker?.isVisible = visible
    }

    /**
     * 获取地图中的位置
     */
    override fun getDjiLatLngBounds(): DJILatLngBounds? {
        return latLngBounds
    }

    /**
     * Removes the map objects but keeps the list, the references and the bounds, so
     * getDjiLatLngBounds still returns the old bounds.
     */
    override fun cleanMarker() {
        for (marker in pointMarkers) {
            marker.remove()
        }
        polyline?.remove()
        noteMarker?.remove()
    }
}
