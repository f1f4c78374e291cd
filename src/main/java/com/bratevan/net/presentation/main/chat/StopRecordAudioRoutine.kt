/*
 * Suspending wrapper that simply calls the given stop callback in the caller's coroutine.
 */
package com.bratevan.net.presentation.main.chat

internal class StopRecordAudioRoutine(private val onStopped: () -> Unit) {
    suspend fun run() {
        onStopped()
    }
}
