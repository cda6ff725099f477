/*
 * Error callback for an LEDs-settings read: it resumes the waiting coroutine with null, so the
 * caller sees a failure as null rather than an exception.
 */
package com.tellevan.fusion5.manager

import dji.sdk.keyvalue.value.flightcontroller.LEDsSettings
import dji.v5.common.error.IDJIError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LEDsSettingsErrorCallback(
    private val continuation: Continuation<LEDsSettings?>
) : Function1<IDJIError, Unit> {
    override fun invoke(error: IDJIError) {
        continuation.resume(null)
    }
}
