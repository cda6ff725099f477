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
    fun getTypeStr(): String {
        // Only type 2 is a strictly managed section; any other value, including default 0, is not.
        return if (type == 2) "严管路段" else "非严管路段"
    }

    fun getXzqhStr(): String {
        // Empty fields still leave the hyphen, giving "-" for the defaults.
        return "$xzqh-$xzqhName"

    }

    fun getDlStr(): String {
        return "$dlCode-$dlName"
    }

    fun getLdStr(): String {
        return "$ldCode-$ldName"
    }

}
