/*
 * Draws a plan mark on a DJI map as up to two markers: an optional name label at the mark's own
 * coordinates and a position icon at the first point of lines. addMarker builds both and records a
 * one-point bounds. isVisible, getDjiLatLngBounds and cleanMarker then act on whatever it created,
 * and null-safe calls skip the markers that were never added.
 */
package com.tellevan.fusion5.entity.plan

import android.content.Context
import android.graphics.Bitmap

import com.amap.api.maps.model.LatLng
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.util.BitmapUtil

import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptorFactory
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.DJILatLngBounds
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions

data class DjiMarkerEntity(val context: Context, val lines: List<LatLng>, val info: WindPlanMark) : MapMarkeOverlay {
    private var djiLatLngBounds: DJILatLngBounds? = null
    private var mNoteMarker: DJIMarker? = null
    private var mPositionMarker: DJIMarker? = null

    /**
     * A null positionPoint returns before anything is drawn, so both markers and the bounds stay
     * null.
     */
    fun addMarker(djiMap: DJIMap, positionPoint: Bitmap?, isOpen: Boolean = true) {
        if (positionPoint == null) {
            return
        }
        // The label uses info.lat and info.lon, which may differ from lines[0], and sits at zIndex
        // 1.
        if (info.name.isNotEmpty()) {
            // 创建标记点
            val poleDrawable = BitmapUtil.canvasFlyControllerPlanMarkerBitmap(context, info.name)
            val markerOptions =
                DJIMarkerOptions()
                .position(DJILatLng(info.lat, info.lon))
                    .setInfoWindowEnable(false)
                    .title(info.id)
                    .zIndex(1)
                    .visible(isOpen)
                    .flat(false)
                    .icon(DJIBitmapDescriptorFactory.fromBitmap(poleDrawable))
            // 将标记点添加到地图上
            mNoteMarker = djiMap.addMarker(markerOptions)
        }
        // lines must be non-empty here, otherwise indexing throws.
        val lat = lines[0].latitude
        val lon = lines[0].longitude
        val tempLatLng = DJILatLng(lat, lon)

        // No zIndex is set on this icon, unlike the label.
        val noteMarker = DJIMarkerOptions()
            .title(info.id)
            .visible(isOpen)
            .setInfoWindowEnable(false)
            .flat(false)
            .position(tempLatLng)
            .icon(DJIBitmapDescriptorFactory.fromBitmap(positionPoint))

        val noteMarkerBitmap = djiMap.addMarker(noteMarker)

        mPositionMarker = noteMarkerBitmap
        // The same point added twice yields a zero-size box at the position icon; it does not
        // cover the label.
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
