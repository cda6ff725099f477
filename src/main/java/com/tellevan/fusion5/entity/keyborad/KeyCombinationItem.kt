/*
 * Binds a C key and direction pair to a function; the combined code adds both keycodes, e.g. C2
 * (20) + FIVE_LEFT (3) = 23.
 */
package com.tellevan.fusion5.entity.keyborad

import java.io.Serializable

data class KeyCombinationItem(
    var keycode1: KeyBoardEnum,
    var keycode2: KeyBoardEnum,
    var function: KeyFunctionEnum
) : Serializable {
    val combinationTitle get() = "组合键:${keycode1.title}${keycode2.title}"
    val combinationKeyCode get() = keycode1.keycode + keycode2.keycode
}
