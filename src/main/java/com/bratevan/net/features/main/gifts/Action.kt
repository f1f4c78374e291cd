/*
 * Inputs the gifts actor reacts to: Initialize loads the first page, Execute carries a user wish,
 * ChangeNewGiftsCounterValue passes a counter through, and ExecuteGlobalNews yields only
 * NotModified in ActorImpl.
 */
package com.bratevan.net.features.main.gifts

import androidx.compose.runtime.internal.StabilityInferred
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

sealed class Action {
    @StabilityInferred(parameters = 0)
    internal data class ExecuteGlobalNews(val globalNews: GlobalNewsDataSource.GlobalNews) : Action()
    @StabilityInferred(parameters = 0)
    internal data object Initialize : Action()
    @StabilityInferred(parameters = 0)
    internal data class ChangeNewGiftsCounterValue(val counterValue: Int) : Action()
    @StabilityInferred(parameters = 0)
    internal data class Execute(val wish: GiftsFeature.Wish) : Action()
}
