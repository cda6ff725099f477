/*
 * Shows a plan mark's note as one label marker on an AMap at the first coordinate, and keeps the
 * handle so it can be toggled or removed.
 */
package com.tellevan.fusion5.entity.plan

import android.content.Context
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.tellevan.fusion5.entity.action.WindPlanMark
import com.tellevan.fusion5.util.BitmapUtil

data class ExplainMarkerEntity(
    val context: Context,
    val lines: List<LatLng>,
    val info: WindPlanMark,
) {
    //标签点
    private var pointMarker: Marker? = null

    //备注信息
    private var noteMarker: Marker? = null

    fun addMarker(map: AMap, visible: Boolean = true) {

        //画标记
        if (info.note.isNotEmpty()) {
            val markerLatLng = LatLng(
                lines[0].latitude,
                lines[0].longitude
            )
            val markerOption = MarkerOptions()
            markerOption.position(markerLatLng)
            markerOption.infoWindowEnable(false)
            markerOption.title(info.id)
            markerOption.visible(visible)
            markerOption.zIndex(1F)
            markerOption.setFlat(false)
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.canvasExplainMarkerBitmap(context,info.note)))
            noteMarker = map.addMarker(markerOption)
        }

    }

    /**
     * Null-safe, so it does nothing if addMarker drew nothing.
     */
    fun isVisible(visible: Boolean) {
        noteMarker?.isVisible = visible
        pointMarker?.isVisible = visible
    }


    /**
     * Removes whatever markers exist; references are kept.
     */
    fun cleanMarker(){
        pointMarker?.remove()
        noteMarker?.remove()
    }
}
