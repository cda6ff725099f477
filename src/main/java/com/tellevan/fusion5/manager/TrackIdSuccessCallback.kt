/*
 * Resumes awaitTrackId's coroutine with the track-id string that the SDK delivers.
 */
package com.tellevan.fusion5.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TrackIdSuccessCallback(
    private val continuation: Continuation<String?>
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        continuation.resume(s)
    }
}
