/*
 * Every field has a default, so LiveStatus() means no error, not streaming and zero vbps.
 */
package com.tellevan.fusion5.entity.live

data class LiveStatus(
        val error: Boolean = false,
        val msg: String = "",
        val isStream:Boolean = false,
        val vbps: Int = 0
)
