// Stand-in for DJI's UX SDK: a point in space (degrees, metres), e.g. where a pin point is.
package dji.v5.ux.core.model

data class Location3D(val latitude: Double, val longitude: Double, val altitude: Double)
