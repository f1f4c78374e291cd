package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects the flow, storing the current time in [timestamp] on every emission.
 * @param [timestamp] The state to hold the current timestamp.
 */
suspend fun SharedFlow<Unit>.collectTimestamps(timestamp: MutableLongState): Unit = collect(
    TimestampCollector(timestamp)
)
