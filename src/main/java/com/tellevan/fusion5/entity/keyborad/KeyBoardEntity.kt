/*
 * A serializable key with a code and title; functionValue is mutable, starts at 0, and is left out
 * of equals and hashCode.
 */
package com.tellevan.fusion5.entity.keyborad

import java.io.Serializable

data class KeyBoardEntity(
    val keycode: Int,
    val title: String,
) : Serializable {
    var functionValue: Int = 0
}
