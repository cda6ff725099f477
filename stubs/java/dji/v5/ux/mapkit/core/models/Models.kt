// Stand-in for DJI's UX SDK map kit: positions, bounds and marker images.
package dji.v5.ux.mapkit.core.models

import android.graphics.Bitmap

data class DJILatLng(val latitude: Double, val longitude: Double)

data class DJILatLngBounds(val southwest: DJILatLng, val northeast: DJILatLng) {
    /** Grows to hold every point included; build needs at least one. */
    class Builder {
        private val points = ArrayList<DJILatLng>()

        fun include(point: DJILatLng) = apply { points.add(point) }

        fun build() = DJILatLngBounds(
            DJILatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            DJILatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }

    companion object {
        @JvmStatic
        fun fromLatLngs(points: List<DJILatLng>): DJILatLngBounds = Builder().apply { points.forEach { include(it) } }.build()
    }
}

class DJIBitmapDescriptor(val bitmap: Bitmap)

object DJIBitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap) = DJIBitmapDescriptor(bitmap)
}
