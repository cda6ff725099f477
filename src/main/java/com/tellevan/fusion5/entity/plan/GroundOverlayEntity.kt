/*
 * Converts a plan's 2D corner coordinates to GCJ-02 latitude and longitude at construction. It
 * writes their midpoint into windPlanModel.center, then draws the model's bitmap over those bounds
 * as a ground overlay with a file-name label at the centre. Construction therefore changes the
 * shared model, and addGroundOverlay reads that centre back. destroy recycles the model's bitmap,
 * so it belongs after cleanMarker, and the overlay must not be added again afterwards.
 */
package com.tellevan.fusion5.entity.plan

import android.content.Context
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.tellevan.fusion5.entity.action.WindPlanModel
import com.tellevan.fusion5.entity.action.WindTwoD
import com.tellevan.fusion5.util.BitmapUtil
import com.tellevan.fusion5.util.GPSUtil
import com.tellevan.fusion5.util.GeoConvert

data class GroundOverlayEntity(
    val context: Context,
    val windPlanModel: WindPlanModel
) {
    private val lowerLeftLatLng: LatLng
    private val upperRightLatLng: LatLng

    //标签地面
    private var groundOverlay: GroundOverlay? = null

    //备注信息
    private var noteMarker: Marker? = null

    init {
        val windTwoD: WindTwoD = windPlanModel.windTwoD
        // Longitude is passed before latitude. The converted pair is then used with index 0 as
        // latitude and index 1 as longitude.
        val lowerLeft =
            GeoConvert.toLatLon(windTwoD.lowerLeftLon, windTwoD.lowerLeftLat, 50, false)
        val gcjLowerLeft =
            GPSUtil.gps84_To_Gcj02(lowerLeft[0], lowerLeft[1])
        val upperRight =
            GeoConvert.toLatLon(
                windTwoD.upperRightLon,
                windTwoD.upperRightLat,
                50,
                false
            )
        val gcjUpperRight =
            GPSUtil.gps84_To_Gcj02(upperRight[0], upperRight[1])
        // The midpoint of each axis is min plus half the gap, the same as the average whichever
        // corner is larger. For example, 30.0 and 30.2 give 30.1.
        val latlng = LatLng(
            Math.min(
                gcjLowerLeft[0],
                gcjUpperRight[0]
            ) + Math.abs(gcjLowerLeft[0] - gcjUpperRight[0]) / 2,
            Math.min(
                gcjLowerLeft[1],
                gcjUpperRight[1]
            ) + Math.abs(gcjLowerLeft[1] - gcjUpperRight[1]) / 2
        )
        // Writes into the shared model, which addGroundOverlay uses as the label position.
        windPlanModel.center = latlng
        lowerLeftLatLng = LatLng(gcjLowerLeft[0], gcjLowerLeft[1])
        upperRightLatLng = LatLng(gcjUpperRight[0], gcjUpperRight[1])
    }

    fun addGroundOverlay(map: AMap, visible: Boolean = true) {
        val groundOverOptions = GroundOverlayOptions()
            .positionFromBounds(LatLngBounds(lowerLeftLatLng, upperRightLatLng))
            .image(BitmapDescriptorFactory.fromBitmap(windPlanModel.bitmap))
            .visible(visible)
            .zIndex(-3f)
        groundOverlay = map.addGroundOverlay(groundOverOptions)
        val latlng = windPlanModel.center
        val markerOption = MarkerOptions()
        markerOption.position(latlng)
        markerOption.infoWindowEnable(false)
        markerOption.title(windPlanModel.id)
        markerOption.zIndex(1F)
        markerOption.visible(visible)
        markerOption.setFlat(false)
    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.canvasPlanMarkerBitmap(context,windPlanModel.fileName)))
        noteMarker = map.addMarker(markerOption)
    }


    fun isVisible(visible: Boolean) {
        groundOverlay?.isVisible = visible
        noteMarker?.isVisible = visible
    }


    fun cleanMarker(){
        groundOverlay?.remove()
        noteMarker?.remove()
    }
    fun destroy() {
        // After recycle the bitmap cannot be drawn again, so call this only once the overlay is no
        // longer needed.
        windPlanModel.bitmap.recycle()
    }

}
