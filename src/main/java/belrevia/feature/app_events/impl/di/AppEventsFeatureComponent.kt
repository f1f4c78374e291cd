/*
 * Dagger singleton component that implements AppEventsFeatureApi; obtain builds it on first use
 * and returns that same stored instance on every later call.
 */
package belrevia.feature.app_events.impl.di

import belrevia.feature.app_events.api.AppEventsFeatureApi
import dagger.Component
import javax.inject.Singleton

@Component
@Singleton
internal abstract class AppEventsFeatureComponent : AppEventsFeatureApi {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads reading it
         * outside the lock, which keeps the first unsynchronized null check valid.
         */
        @Volatile
        private var instance: AppEventsFeatureComponent? = null

        // Lazily builds the component once, with double-checked locking
        fun obtain(): AppEventsFeatureComponent {
            if (instance == null) {
                synchronized(AppEventsFeatureComponent::class.java) {
                    if (instance == null) {
                        instance = DaggerAppEventsFeatureComponent.builder().build()
                    }
                }
            }
            return instance!!
        }
    }
}
