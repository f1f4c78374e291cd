/*
 * A FlowCollector that ignores each Unit value and writes the current wall-clock time in
 * milliseconds into the given state, so readers see the time of the latest emission.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.flow.FlowCollector

class TimestampCollector(
    private val timestamp: MutableLongState
) : FlowCollector<Unit> {
    public override suspend fun emit(`value`: Unit) {
        timestamp.longValue = System.currentTimeMillis()
    }
}
