package com.tellevan.fusion5.event

/**
 * USB Accessory连接状态
 *
 * @param state 状态
 *
 */
data class UsbAccessoryState(
    val state: Int,
)
