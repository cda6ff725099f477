/*
 * Serializable road-location record whose derived properties join each code with its name.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import java.io.Serializable

data class TrafficInfoVo(
    val xzqh: String = "",
    val xzqhName: String = "",
    val dlCode: String = "",
    val dlName: String = "",
    val ldCode: String = "",
    val ldName: String = "",
    val detailedLocation: String = "",
    val type: Int = 0,
) : Serializable {
    /**
     * Only type 2 is a strictly managed section (严管路段); any other value gets the non-strict label.
     */
    val typeStr: String get() {
        return if (type == 2) "严管路段" else "非严管路段"
    }

    /**
     * With default empty fields, each joined string is just "-".
     */
    val xzqhStr: String get() {
        return "$xzqh-$xzqhName"

    }

    val dlStr: String get() {
        return "$dlCode-$dlName"
    }

    val ldStr: String get() {
        return "$ldCode-$ldName"
    }

}
