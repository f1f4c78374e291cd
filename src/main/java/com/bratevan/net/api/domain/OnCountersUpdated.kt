/*
 * Forwards updated counters to the store as an UpdateCounters action.
 */
package com.bratevan.net.api.domain

import belrevia.feature.new_events_counter.api.domain.models.Counters

internal suspend fun onCountersUpdated(
    counters: Counters,
    onAction: (AppStore.Action) -> Unit
) {
    onAction(AppStore.Action.UpdateCounters(counters))
}
