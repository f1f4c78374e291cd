/*
 * Public API of the event-logging feature, which exposes only its event tracker data source.
 */
package belrevia.feature.event_logging.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.event_logging.api.domain.EventTrackerDataSource

interface EventsLoggerFeatureApi : BaseAPI {
    fun getEventTrackerDataSource(): EventTrackerDataSource
}
