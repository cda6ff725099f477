package com.tellevan.fusion5.view.roundmenu.listener

import android.view.MotionEvent

/**
 * Receives the raw touch event together with the touched sector's position.
 */
interface OnMenuTouchListener {
    /**
     * 扇区触摸
     * [event] event
     * [position] position
     */
    fun onTouch(event: MotionEvent,position: Int)
}
