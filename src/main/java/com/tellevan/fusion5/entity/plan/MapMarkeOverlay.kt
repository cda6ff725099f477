/*
 * Shared contract for DJI-map overlays: toggle visibility, report bounds, and remove.
 */
package com.tellevan.fusion5.entity.plan

import dji.v5.ux.mapkit.core.models.DJILatLngBounds

interface MapMarkeOverlay {

    fun isVisible(visible:Boolean)

    fun getDjiLatLngBounds(): DJILatLngBounds?

    //清除平面
    fun cleanMarker()
}
