/*
 * Draws a plan area on a DJI map as a filled polygon, one small circle marker per vertex and an
 * optional name label. addPolygon builds everything and the bounds in one pass over lines.
 * isVisible and cleanMarker then apply to every vertex marker, the polygon and the label together,
 * and getDjiLatLngBounds returns the box covering all vertices.
 */
package com.tellevan.fusion5.entity.plan

import android.content.Context
import android.graphics.Color

import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.util.BitmapUtil
import com.tellevan.fusion5.util.addAlpha

import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptorFactory
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.DJILatLngBounds
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions
import dji.v5.ux.mapkit.core.models.annotations.DJIPolygon
import dji.v5.ux.mapkit.core.models.annotations.DJIPolygonOptions

data class DjiPolygonEntity(val context: Context, val lines: List<DJILatLng>, val info: WindPlanMark) :
    MapMarkeOverlay {
    private var djiPolygon: DJIPolygon? = null
    private var djiLatLngBounds: DJILatLngBounds? = null
    private var mNoteMarker: DJIMarker? = null
    /**
     * Holds the vertex markers from the latest addPolygon call so they can be toggled and removed
     * as a group.
     */
    private val pointMarkerList = arrayListOf<DJIMarker>()

    fun addPolygon(djiMap: DJIMap, isOpen: Boolean = true) {
        // Fewer than two points draws nothing and leaves the bounds null.
        if (lines.size < 2) return
        // Cleared so that this list holds only the markers created in this call.
        pointMarkerList.clear()
        val latLngBoundsBuilder = DJILatLngBounds.Builder()
        if (info.name.isNotEmpty()) {
            val tempLatLng = DJILatLng(info.lat, info.lon)
            mNoteMarker = djiMap.addMarker(
                DJIMarkerOptions()
                    .position(tempLatLng)
                    .setInfoWindowEnable(false)
                    .title(info.id)
                    .zIndex(1)
                    .visible(isOpen)
                    .flat(false)
                    .icon(
                        DJIBitmapDescriptorFactory.fromBitmap(
                            BitmapUtil.canvasFlyControllerPlanMarkerBitmap(
                                context,
                                info.name
                            )
                        )
                    )
            )
        }
        val polygonOptions = DJIPolygonOptions()
        // Each vertex feeds three things at once: a centered circle marker, the bounds builder and
        // the polygon outline. For example, four points give four markers, a four-corner outline
        // and a box spanning their extreme latitudes and longitudes.
        for (i in lines.indices) {
            val marker = DJIMarkerOptions()
                .title(info.id)
                .setInfoWindowEnable(false)
                .flat(false)
                .visible(isOpen)
                .position(lines[i])
                .anchor(0.5f, 0.5f)
                .icon(
                    DJIBitmapDescriptorFactory.fromBitmap(
                        BitmapUtil.canvasCircleBitmap(
                            context,
                            Color.parseColor("#14A0DF")
                        )
                    )
                )
            pointMarkerList.add(djiMap.addMarker(marker))
            latLngBoundsBuilder.include(lines[i])
            polygonOptions.add(lines[i])
        }
        // Color.parseColor throws IllegalArgumentException if info.color is not a valid color
        // string; stroke and fill share the same color passed through addAlpha(0.5F).
        val colorInt = Color.parseColor(info.color)
        polygonOptions
            .strokeWidth(2F)
            .strokeColor(colorInt.addAlpha(0.5F))
            .fillColor(colorInt.addAlpha(0.5F))
        djiPolygon = djiMap.addPolygon(polygonOptions)
        // Initial visibility is applied to the created polygon directly, matching the isOpen
        // setting used for the markers.
        djiPolygon?.isVisible = isOpen
        djiLatLngBounds = latLngBoundsBuilder.build()
    }

    override fun isVisible(visible: Boolean) {
        pointMarkerList.forEach {
            it.isVisible = visible
        }
        djiPolygon?.isVisible = visible
        mNoteMarker?.isVisible = visible
    }

    override fun getDjiLatLngBounds(): DJILatLngBounds? {
        return djiLatLngBounds
    }

    override fun cleanMarker() {
        pointMarkerList.forEach {
            it.remove()
        }
        djiPolygon?.remove()
        mNoteMarker?.remove()
    }

}
