/*
 * Builds the event-logging feature's Dagger component, which exposes EventsLoggerFeatureApi and
 * takes its inputs from an EventsLoggerFeatureDependencies instance.
 */
package belrevia.feature.event_logging.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi
import dagger.Component

@PerFeature
@Component(dependencies = [EventsLoggerFeatureDependencies::class])
internal abstract class EventsLoggerFeatureComponent : EventsLoggerFeatureApi {

    companion object {
        fun createComponent(eventsLoggerFeatureDependencies: EventsLoggerFeatureDependencies):
            EventsLoggerFeatureComponent {
            // The dependencies must be set before build(), or the generated Dagger builder throws.
            return DaggerEventsLoggerFeatureComponent.builder()
                .eventsLoggerFeatureDependencies(eventsLoggerFeatureDependencies).build()
        }
    }
}
