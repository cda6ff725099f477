/*
 * Callback for a click on a menu sector, given its position.
 */
package com.tellevan.fusion5.view.roundmenu.listener

interface OnMenuClickListener {
    /**
     * 扇区点击
     * [position] position
     */
    fun onMenuClick(position: Int)
}
