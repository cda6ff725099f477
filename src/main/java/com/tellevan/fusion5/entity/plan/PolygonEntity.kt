/*
 * Draws one closed plan area on an AMap: addPolygon places a circle marker on each vertex, an
 * optional label marker for the mark's name and a filled polygon in the mark's colour, and keeps
 * all of them as state. isVisible and cleanMarker act on that stored set, so they reach only what
 * the latest addPolygon call added.
 */
package com.tellevan.fusion5.entity.plan

import android.content.Context
import android.graphics.Color

import com.amap.api.maps.AMap
import com.amap.api.maps.model.AMapPara
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.util.BitmapUtil
import com.tellevan.fusion5.util.addAlpha

data class PolygonEntity(val context: Context, val lines: List<LatLng>, val info: WindPlanMark) {

    private var polygon: Polygon? = null
    private var noteMarker: Marker? = null
    private val pointMarkers = arrayListOf<Marker>()

    fun addPolygon(map: AMap, isVisible: Boolean = true) {
        // Clearing only forgets earlier markers and does not take them off the map, so cleanMarker
        // must run before a second addPolygon or the old vertices stay drawn.
        pointMarkers.clear()
        // The label exists only for a non-empty name; otherwise noteMarker stays null and the
        // later null-safe calls skip it.
        if (info.name.isNotEmpty()) {
            val noteLatLng = LatLng(info.locateData.latitude, info.locateData.longitude)
            val noteOptions = MarkerOptions().apply {
                position(noteLatLng)
                infoWindowEnable(false)
                title(info.id)
                // The higher zIndex keeps the label drawn above the vertex markers, which set
                // none.
                zIndex(1f)
                visible(isVisible)
                setFlat(false)
                icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.canvasPlanMarkerBitmap(context, info.name)))
            }
            noteMarker = map.addMarker(noteOptions)
        }

        val polygonOptions = PolygonOptions()
        for (i in lines.indices) {
            val color: Int = if (i == 0) {
                Color.parseColor("#14A0DF")
            } else if (i == lines.size - 1) {
                Color.parseColor("#14A0DF")
            } else {
                Color.parseColor("#14A0DF")
            }
            // Anchor 0.5,0.5 centres the circle icon on the vertex, and every marker of this
            // entity carries info.id as its title.
            val pointMarker = map.addMarker(
                MarkerOptions().title(info.id).infoWindowEnable(false).setFlat(false).visible(isVisible).position(lines[i])
                    .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.canvasCircleBitmap(context, color)))
            )
            pointMarkers.add(pointMarker)
            polygonOptions.add(lines[i])
        }
        // Color.parseColor throws IllegalArgumentException for an unparseable info.color, and by
        // then the markers above are already on the map.
        val color = Color.parseColor(info.color)
        polygonOptions
            .visible(isVisible)
            .strokeWidth(2f)
            .strokeColor(color.addAlpha(0.5F))
            .fillColor(color.addAlpha(0.5F))
            .lineJoinType(AMapPara.LineJoinType.LineJoinRound)
        polygon = map.addPolygon(polygonOptions)
    }

    fun isVisible(visible: Boolean) {
        pointMarkers.forEach {
            it.isVisible = visible
        }
        polygon?.isVisible = visible
        noteMarker?.isVisible = visible
    }

    fun cleanMarker() {
        pointMarkers.forEach {
            it.remove()
        }
        polygon?.remove()
        noteMarker?.remove()
    }
}
