/*
 * Success callback for an LEDs-settings read: it resumes the waiting coroutine with the settings
 * object that the SDK delivers.
 */
package com.tellevan.fusion5.manager

import dji.sdk.keyvalue.value.flightcontroller.LEDsSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LEDsSettingsSuccessCallback(
    private val continuation: Continuation<LEDsSettings?>
) : Function1<LEDsSettings, Unit> {
    override fun invoke(settings: LEDsSettings) {
        continuation.resume(settings)
    }
}
