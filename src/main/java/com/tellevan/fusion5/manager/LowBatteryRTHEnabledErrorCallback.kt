/*
 * Resumes the waiting coroutine with a fixed failure prefix plus the SDK error's description, so
 * errors reach the caller as text rather than exceptions.
 */
package com.tellevan.fusion5.manager

import dji.v5.common.error.IDJIError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LowBatteryRTHEnabledErrorCallback(
    private val continuation: Continuation<String?>
) : Function1<IDJIError, Unit> {
    override fun invoke(error: IDJIError) {
        continuation.resume("设置失败：" + error.description())
    }
}
