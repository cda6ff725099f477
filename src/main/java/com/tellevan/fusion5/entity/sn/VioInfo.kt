package com.tellevan.fusion5.entity.sn

import java.io.Serializable

/**
 * Serializable code and description with two mutable flags, both starting false.
 */
class VioInfo(val code: String, val description: String) : Serializable {
    var isSelected = false
    var isExecute = false
}
