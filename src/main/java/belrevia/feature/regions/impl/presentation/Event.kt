package belrevia.feature.regions.impl.presentation

import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore

/**
 * What the region sheet sends: taps, typing and back.
 */
sealed class Event {
    data class Init(val selectedId: Int?) : Event()

    data class ChangeSearchText(val text: String) : Event()

    data class SelectItem(val id: Int) : Event()

    data object Retry : Event()

    data object Back : Event()
}

val eventToIntent: (Event) -> SelectRegionStore.Intent = { event ->
    when (event) {
        is Event.Init -> SelectRegionStore.Intent.Init(event.selectedId)
        is Event.ChangeSearchText -> SelectRegionStore.Intent.SearchByString(event.text)
        is Event.SelectItem -> SelectRegionStore.Intent.SearchByRegion(event.id)
        Event.Retry -> SelectRegionStore.Intent.RetryLastRequest
        Event.Back -> SelectRegionStore.Intent.Back
    }
}

/**
 * Passes a sheet event to the store as its intent.
 */
fun SelectRegionStore.accept(event: Event) {
    accept(eventToIntent(event))
}
