/*
 * Holds one ordered wind plan mark point, with its creator, and exposes its position as
 * LocateData.
 */
package com.tellevan.fusion5.entity.action

import com.tellevan.fusion5.entity.flight.LocateData

data class WindPlanMarkCoordinate (
    val altitude: String,
    val createTime: String,
    val createdBy: String,
    val id: String,
    val lat: Double,
    val log: Double,
    val markId: String,
    val order: Int
) {
    /**
     * Built anew on each read from lat, log and 0, so it always follows the current fields.
     */
    val locateData: LocateData
        get() = LocateData(lat, log, 0)
}
