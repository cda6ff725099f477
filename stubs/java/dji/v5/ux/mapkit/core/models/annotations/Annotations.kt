// Stand-in for DJI's UX SDK map kit: markers, polygons and polylines and the options they are drawn with.
package dji.v5.ux.mapkit.core.models.annotations

import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptor
import dji.v5.ux.mapkit.core.models.DJILatLng

class DJIMarkerOptions {
    var position: DJILatLng? = null; private set
    var title: String? = null; private set
    var infoWindowEnabled = true; private set
    var visible = true; private set
    var zIndex = 0f; private set
    var flat = false; private set
    var icon: DJIBitmapDescriptor? = null; private set
    var anchorU = 0.5f; private set
    var anchorV = 1f; private set

    fun position(position: DJILatLng) = apply { this.position = position }
    fun title(title: String) = apply { this.title = title }
    fun setInfoWindowEnable(enabled: Boolean) = apply { infoWindowEnabled = enabled }
    fun visible(visible: Boolean) = apply { this.visible = visible }
    fun zIndex(zIndex: Float) = apply { this.zIndex = zIndex }
    fun zIndex(zIndex: Int) = zIndex(zIndex.toFloat())
    fun flat(flat: Boolean) = apply { this.flat = flat }
    fun icon(icon: DJIBitmapDescriptor) = apply { this.icon = icon }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}

class DJIPolygonOptions {
    val points = ArrayList<DJILatLng>()
    var strokeWidth = 10f; private set
    var strokeColor = 0; private set
    var fillColor = 0; private set

    fun add(point: DJILatLng) = apply { points.add(point) }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun fillColor(color: Int) = apply { fillColor = color }
}

class DJIPolylineOptions {
    val points = ArrayList<DJILatLng>()
    var width = 10f; private set
    var texture: DJIBitmapDescriptor? = null; private set
    var color = 0; private set
    var textured = false; private set
    var visible = true; private set
    var dashedLine = false; private set

    fun addAll(points: List<DJILatLng>) = apply { this.points.addAll(points) }
    fun width(width: Float) = apply { this.width = width }
    fun setCustomTexture(texture: DJIBitmapDescriptor) = apply { this.texture = texture }
    fun color(color: Int) = apply { this.color = color }
    fun setUseTexture(useTexture: Boolean) = apply { textured = useTexture }
    fun visible(visible: Boolean) = apply { this.visible = visible }
    fun setDashed(dashed: Boolean) = apply { dashedLine = dashed }
}

class DJIMarker internal constructor(val options: DJIMarkerOptions, private val map: DJIMap) {
    var isVisible = options.visible

    fun remove() {
        map.markers.remove(this)
    }
}

class DJIPolygon internal constructor(val options: DJIPolygonOptions, private val map: DJIMap) {
    var isVisible = true

    fun remove() {
        map.polygons.remove(this)
    }
}

class DJIPolyline internal constructor(val options: DJIPolylineOptions, private val map: DJIMap) {
    var visible = options.visible
        private set

    fun isVisible(visible: Boolean) {
        this.visible = visible
    }

    fun remove() {
        map.polylines.remove(this)
    }
}
