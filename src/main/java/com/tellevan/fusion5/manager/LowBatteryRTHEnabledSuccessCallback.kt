/*
 * Resumes the waiting coroutine with a fixed success message once the set call reports success.
 */
package com.tellevan.fusion5.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LowBatteryRTHEnabledSuccessCallback(
    private val continuation: Continuation<String?>
) : Function0<Unit> {
    override fun invoke() {
        continuation.resume("设置成功")
    }
}
