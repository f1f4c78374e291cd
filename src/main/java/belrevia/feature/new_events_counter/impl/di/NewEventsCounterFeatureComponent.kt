/*
 * Wires up the new-events-counter feature as a Dagger component scoped per feature. It takes
 * outside objects from NewEventsCounterFeatureDependencies and bindings from
 * NewEventsCounterFeatureModule, and serves them through NewEventsCounterFeatureApi.
 */
package belrevia.feature.new_events_counter.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import dagger.Component

@PerFeature
@Component(dependencies = [NewEventsCounterFeatureDependencies::class], modules = [NewEventsCounterFeatureModule::class])
abstract class NewEventsCounterFeatureComponent : NewEventsCounterFeatureApi {

    companion object {
        /**
         * Each call builds a new graph, so per-feature scoped objects are shared only within the
         * returned instance.
         */
        fun create(newEventsCounterFeatureDependencies: NewEventsCounterFeatureDependencies): NewEventsCounterFeatureComponent {
            return DaggerNewEventsCounterFeatureComponent
                .builder()
                .setDependencies(newEventsCounterFeatureDependencies)
                .build()
        }
    }
}
