/*
 * Holds a created event's id, number, status, status text and creation time.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

data class CreatePlateEventDTO(

    var eventId: Long,
    var eventNo: String,
    var status: String,
    var statusDesc: String,
    var createTime: String,
)
