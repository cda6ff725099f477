/*
 * Reads the flight controller track-id key as a suspend call, resuming with its value or with null
 * when the read fails.
 */
package com.tellevan.fusion5.manager

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.v5.et.create
import dji.v5.et.get
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitTrackId(): String? = suspendCancellableCoroutine { cont ->
    FlightControllerKey.KeyTrackId.create().get(
        TrackIdSuccessCallback(cont),
        TrackIdErrorCallback(cont)
    )
}
