/*
 * Draws one open plan route on an AMap: addPolyline adds a coloured circle for each point, an
 * optional name label and one polyline whose style comes from the mark's lineType. The markers and
 * line it creates are kept, so isVisible can toggle them together and cleanMarker can remove them.
 * Both reach only what the latest addPolyline call stored.
 */
package com.tellevan.fusion5.entity.plan

import android.content.Context
import android.graphics.Color

import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.tellevan.fusion5.App
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.util.BitmapUtil

data class PolylineEntity(
    val context: Context,
    val lines: List<LatLng>,
    val info: WindPlanMark,
) {

    private var polyline: Polyline? = null
    private var noteMarker: Marker? = null
    private var pointMarkers = arrayListOf<Marker>()

    fun addPolyline(map: AMap, isVisible: Boolean = true) {
        // Clearing drops the references without removing the markers from the map, so cleanMarker
        // belongs before any redraw.
        pointMarkers.clear()
        if (info.name.isNotEmpty()) {
            val noteLatLng = LatLng(info.locateData.latitude, info.locateData.longitude)
            val noteOptions = MarkerOptions().position(noteLatLng)
                .infoWindowEnable(false)
                .title(info.id)
                .zIndex(1f)
                .visible(isVisible)
                .setFlat(false)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.canvasPlanMarkerBitmap(context, info.name)))
            noteMarker = map.addMarker(noteOptions)
        }

        for (i in lines.indices) {
            // The start point is green, the end point orange and the rest blue. With a single
            // point, index 0 matches first, so that point is green.
            val color: Int = if (i == 0) {
                Color.parseColor("#19C842")
            } else if (i == lines.size - 1) {
                Color.parseColor("#F58220")
            } else {
                Color.parseColor("#14A0DF")
            }
            val pointMarker = map.addMarker(
                MarkerOptions().title(info.id).infoWindowEnable(false).setFlat(false).visible(isVisible).position(lines[i])
                    .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.canvasCircleBitmap(context, color)))
            )
            pointMarkers.add(pointMarker)
        }

        // Both sides are uppercased, so "arrowline" or "ArrowLine" also select the textured arrow
        // style.
        if (info.lineType.uppercase() == "ARROWLINE".uppercase()) {
            // A black arrow is used on light colours and a white one otherwise. The bitmap is
            // built from the application context, not the entity's context.
            val drawable = if (info.isLightColor) R.drawable.ic_polyline_arrow_black else R.drawable.ic_polyline_arrow_white
            val mBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                BitmapUtil.getVectorBitmap(
                    App.application.applicationContext, drawable, Color.parseColor(info.color)
                )
            )
            // With setUseTexture(true), the arrow bitmap is repeated along the 30-wide line
            // instead of a plain colour fill.
            polyline = map.addPolyline(
                PolylineOptions().addAll(lines).width(30f).setCustomTexture(mBitmapDescriptor)
                    .color(Color.parseColor(info.color)).setUseTexture(true).visible(isVisible)
            )
        } else {
            // isDotted is true only for SOLIDLINE and is negated below. So SOLIDLINE gives a solid
            // line, while any other non-arrow type, such as an empty lineType, gives a dotted one.
            val isDotted = info.lineType.uppercase() == "SOLIDLINE".uppercase()
            polyline = map.addPolyline(
                PolylineOptions().addAll(lines).width(20f).setDottedLine(!isDotted).color(Color.parseColor(info.color)).visible(isVisible)
            )
        }
    }

    fun isVisible(visible: Boolean) {
        pointMarkers.forEach {
            it.isVisible = visible
        }
        polyline?.isVisible = visible
        noteMarker?.isVisible = visible
    }

    fun cleanMarker() {
        pointMarkers.forEach {
            it.remove()
        }
        polyline?.remove()
        noteMarker?.remove()
    }
}
