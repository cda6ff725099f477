/*
 * Serializable traffic code record; all-default parameters also give a no-argument constructor.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import java.io.Serializable

data class TrafficCodeVo(
    val id: Long = 0,
    val code: String = "",
    val description: String = "",
    val type: Int = 0
) : Serializable
