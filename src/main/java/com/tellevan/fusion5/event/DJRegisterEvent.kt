package com.tellevan.fusion5.event

/**
 * DJI SDK registration result: success 200 when registered, -1 when refused (errorMsg says why).
 */
class DJRegisterEvent {
    var success: Int = 0
    var errorMsg: String? = null
    var progress: Int = 0
}
