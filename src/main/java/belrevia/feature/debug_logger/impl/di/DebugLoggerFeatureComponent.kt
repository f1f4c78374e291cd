/*
 * Dagger component for the debug logger feature, built once from its dependencies and then reused.
 */
package belrevia.feature.debug_logger.impl.di

import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi
import dagger.Component
import javax.inject.Singleton

@Component(dependencies = [DebugLoggerFeatureDependencies::class])
@Singleton
abstract class DebugLoggerFeatureComponent : DebugLoggerFeatureApi {

    companion object {
        /**
         * Volatile makes a freshly built component visible to threads that read it outside the
         * lock.
         */
        @Volatile
        private var instance: DebugLoggerFeatureComponent? = null

        /**
         * Double-checked locking: the outer check skips the lock once the component exists. The
         * inner check stops two racing threads from both building it. Later calls ignore their
         * dependencies argument.
         */
        fun getOrCreate(dependencies: DebugLoggerFeatureDependencies): DebugLoggerFeatureComponent {
            if (instance == null) {
                synchronized(DebugLoggerFeatureComponent::class.java) {
                    if (instance == null) {
                        instance = DaggerDebugLoggerFeatureComponent.builder()
                            .dependencies(dependencies)
                            .build()
                    }
                }
            }
            return instance!!
        }
    }
}
