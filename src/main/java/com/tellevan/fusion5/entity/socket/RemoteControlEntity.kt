/*
 * Mutable control state with camera mode defaulting to 0; only currentCameraMode counts in the
 * data-class equals and hashCode.
 */
package com.tellevan.fusion5.entity.socket

data class RemoteControlEntity(
    var currentCameraMode: Int=0,
) {
    var errorMsg:String? =null //错误
    var x: Double? = null
    var y: Double? = null
    var focusLengthMultiple: Double = 0.0 //放大倍数
    var gimbalControlPercent: Double = -1.0
}
