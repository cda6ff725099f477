/*
 * Source-retained IntDef restricting annotated ints to USB_CONNECTED or USB_DISCONNECTED.
 */
package com.tellevan.fusion5.event

import androidx.annotation.IntDef

@IntDef(USB_CONNECTED, USB_DISCONNECTED)
@Retention(AnnotationRetention.SOURCE)
annotation class UsbState
