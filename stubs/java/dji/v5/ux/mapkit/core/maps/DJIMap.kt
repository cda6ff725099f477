// Stand-in for DJI's UX SDK map kit: a map, holding the annotations added to it (nothing is drawn).
package dji.v5.ux.mapkit.core.maps

import dji.v5.ux.mapkit.core.models.annotations.DJIMarker
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions
import dji.v5.ux.mapkit.core.models.annotations.DJIPolygon
import dji.v5.ux.mapkit.core.models.annotations.DJIPolygonOptions
import dji.v5.ux.mapkit.core.models.annotations.DJIPolyline
import dji.v5.ux.mapkit.core.models.annotations.DJIPolylineOptions
import java.util.concurrent.CopyOnWriteArrayList

class DJIMap {
    val markers: MutableList<DJIMarker> = CopyOnWriteArrayList()
    val polygons: MutableList<DJIPolygon> = CopyOnWriteArrayList()
    val polylines: MutableList<DJIPolyline> = CopyOnWriteArrayList()

    fun addMarker(options: DJIMarkerOptions) = DJIMarker(options, this).also { markers.add(it) }

    fun addPolygon(options: DJIPolygonOptions) = DJIPolygon(options, this).also { polygons.add(it) }

    fun addPolyline(options: DJIPolylineOptions) = DJIPolyline(options, this).also { polylines.add(it) }
}
