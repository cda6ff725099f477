/*
 * Resumes awaitTrackId's coroutine with null on any SDK error, so the caller gets null instead of
 * an exception.
 */
package com.tellevan.fusion5.manager

import dji.v5.common.error.IDJIError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TrackIdErrorCallback(
    private val continuation: Continuation<String?>
) : Function1<IDJIError, Unit> {
    override fun invoke(error: IDJIError) {
        continuation.resume(null)
    }
}
