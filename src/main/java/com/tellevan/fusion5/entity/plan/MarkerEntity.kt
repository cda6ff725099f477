/*
 * Places a plan mark on an AMap as a caller-supplied point icon at the first coordinate, plus a
 * name label at info.locateData when the name is present. It keeps both handles so they can be
 * toggled or removed.
 */
package com.tellevan.fusion5.entity.plan

import android.content.Context
import android.graphics.Bitmap
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.util.BitmapUtil

data class MarkerEntity(
    val context: Context,
    val lines: List<LatLng>,
    val info: WindPlanMark,
) {
    //标签点
    private var pointMarker: Marker? = null

    //备注信息
    private var noteMarker: Marker? = null

    fun addMarker(map: AMap, bitmap: Bitmap, visible: Boolean = true) {

        //画标记
        if (info.name.isNotEmpty()) {
            val markerLatLng = LatLng(
                info.locateData.latitude,
                info.locateData.longitude
            )
            val markerOption = MarkerOptions()
            markerOption.position(markerLatLng)
            markerOption.infoWindowEnable(false)
            markerOption.title(info.id)
            markerOption.visible(visible)
            markerOption.zIndex(1F)
            markerOption.setFlat(false)
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.canvasPlanMarkerBitmap(context,info.name)))
            noteMarker = map.addMarker(markerOption)
        }
        // The point marker is always added, so lines must be non-empty, or lines[0] throws.
        val latLng = LatLng(
            lines[0].latitude,
            lines[0].longitude
        )
        val markerOption1 = MarkerOptions()
            .title(info.id)
            .visible(visible)
            .infoWindowEnable(false)
            .setFlat(false)
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        pointMarker = map.addMarker(markerOption1)


    }

    /**
     * Null-safe, so a missing label leaves the point marker unaffected.
     */
    fun isVisible(visible: Boolean) {
        noteMarker?.isVisible = visible
        pointMarker?.isVisible = visible
    }


    /**
     * Removes both markers if present; the references are not cleared.
     */
    fun cleanMarker(){
        pointMarker?.remove()
        noteMarker?.remove()
    }
}
