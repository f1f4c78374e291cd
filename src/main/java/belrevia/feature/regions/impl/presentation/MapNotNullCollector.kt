/*
 * Casts each value to Event, transforms it, and forwards only non-null results to the wrapped
 * collector.
 */
package belrevia.feature.regions.impl.presentation

import kotlinx.coroutines.flow.FlowCollector

private class MapNotNullCollector<T>(
    private val collector: FlowCollector<Any>,
    private val transform: (Event) -> Any?
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not an Event throws ClassCastException.
        transform(value as Event)?.let { collector.emit(it) }
    }
}
