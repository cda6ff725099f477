/*
 * Places a single note label marker for a wind plan mark on a DJI map and exposes it through the
 * MapMarkeOverlay operations. addMarker must run first: it creates the marker and the bounds that
 * isVisible, getDjiLatLngBounds and cleanMarker then act on. Before it, those calls do nothing or
 * return null.
 */
package com.tellevan.fusion5.entity.plan

import android.content.Context

import com.amap.api.maps.model.LatLng
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.util.BitmapUtil

import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptorFactory
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.DJILatLngBounds
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions

data class DjiExplainMarkerEntity(val context: Context, val lines: List<LatLng>, val info: WindPlanMark) :
    MapMarkeOverlay {
    private var djiLatLngBounds: DJILatLngBounds? = null
    private var mNoteMarker: DJIMarker? = null
    private var mPositionMarker: DJIMarker? = null

    /**
     * Anchors at lines[0], so lines must be non-empty or this throws; isOpen sets the label's
     * initial visibility.
     */
    fun addMarker(djiMap: DJIMap, isOpen: Boolean = true) {
        val lat = lines[0].latitude
        val lon = lines[0].longitude
        val tempLatLng = DJILatLng(lat, lon)
        // An empty note adds no marker but still sets the bounds below.
        if (info.note.isNotEmpty()) {
            val noteMarkDrawable = BitmapUtil.canvasExplainMarkerBitmap(context, info.note)
            mNoteMarker = djiMap.addMarker(
                DJIMarkerOptions().position(tempLatLng)
                    .title(info.id)
                    .setInfoWindowEnable(false)
                    .visible(isOpen)
                    .zIndex(1)
                    .flat(false)
                    .icon(DJIBitmapDescriptorFactory.fromBitmap(noteMarkDrawable))
            )
        }
        // Two copies of the same point give a zero-size box at that position.
        djiLatLngBounds = DJILatLngBounds.fromLatLngs(ArrayList<DJILatLng>().apply {
            add(tempLatLng)
            add(tempLatLng)
        })
    }

    override fun isVisible(visible: Boolean) {
        mNoteMarker?.isVisible = visible
        mPositionMarker?.isVisible = visible
    }

    override fun getDjiLatLngBounds(): DJILatLngBounds? {
        return djiLatLngBounds
    }

    override fun cleanMarker() {
        mPositionMarker?.remove()
        mNoteMarker?.remove()
    }
}
