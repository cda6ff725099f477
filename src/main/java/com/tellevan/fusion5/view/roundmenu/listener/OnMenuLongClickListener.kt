/*
 * Callback for a long press on a menu sector, given its position.
 */
package com.tellevan.fusion5.view.roundmenu.listener

interface OnMenuLongClickListener {
    /**
     * 扇区长按
     * [position] position
     */
    fun onMenuLongClick(position: Int)
}
