package belrevia.feature.new_events_counter.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore

interface NewEventsCounterFeatureApi : BaseAPI {

    /**
     * Returns the single store that holds, persists and broadcasts the new-event counters.
     */
    val newEventsCounterDataStore: NewEventsCounterDataStore
}
