/*
 * Holds one new-events-counter component: init builds it from the first dependencies passed, later
 * calls change nothing, and get and appComponent throw IllegalStateException until init has run.
 */
package belrevia.feature.new_events_counter.impl.di

import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import com.bratevan.module_injector.ComponentHolder

object NewEventsCounterFeatureComponentHolder : ComponentHolder<NewEventsCounterFeatureApi, NewEventsCounterFeatureDependencies> {

    @Volatile
    private var component: NewEventsCounterFeatureComponent? = null

    val appComponent: NewEventsCounterFeatureComponent
        get() = component
            ?: throw IllegalStateException("NewEventsCounterFeatureComponent was not initialized!")

    override fun get(): NewEventsCounterFeatureApi = appComponent

    override fun init(dependencies: NewEventsCounterFeatureDependencies) {
        // The outer null check skips the lock once the component is built, and the inner check,
        // under the lock, keeps two racing first calls from building two components.
        if (component == null) {
            synchronized(NewEventsCounterFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = NewEventsCounterFeatureComponent.create(dependencies)
                }
            }
        }
    }
}
