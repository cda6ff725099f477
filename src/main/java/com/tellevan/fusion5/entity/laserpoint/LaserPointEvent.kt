/*
 * Carries one PinPoint with an integer type code; the companion object defines the codes 0, 1 and
 * 2.
 */
package com.tellevan.fusion5.entity.laserpoint

import dji.v5.ux.core.model.PinPoint

data class LaserPointEvent(
    val type:Int,
    val bean:PinPoint
) {
    companion object {
        const val TYPE_DELETE = 0
        const val TYPE_UPDATE = 1
        const val TYPE_ADD = 2
    }
}
