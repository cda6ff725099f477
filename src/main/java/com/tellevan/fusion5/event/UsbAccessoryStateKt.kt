@file:JvmName("UsbAccessoryStateKt")

package com.tellevan.fusion5.event

/** USB Accessory 连接 */
const val USB_CONNECTED = 0

/** USB Accessory 断开 */
const val USB_DISCONNECTED = 1
