/*
 * Serializable mutable pair of a name and an sn string.
 */
package com.tellevan.fusion5.entity.socket

import java.io.Serializable

data class RemoteAirNameEntity(
    var name: String,
    var sn: String
):Serializable
