/*
 * Exposes the server-driven app config feature's API through a per-feature Dagger component, built
 * solely from the dependencies handed to its factory.
 */
package belrevia.feature.server_driven_app_config.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi

import dagger.Component

@PerFeature
@Component(dependencies = [ServerDrivenAppConfigFeatureDependencies::class])
abstract class ServerDrivenAppConfigFeatureComponent :
    ServerDrivenAppConfigFeatureApi {

    companion object {
        /**
         * Each call builds a new component instance from the given dependencies.
         */
        fun createComponent(dependencies: ServerDrivenAppConfigFeatureDependencies): ServerDrivenAppConfigFeatureComponent {
            return DaggerServerDrivenAppConfigFeatureComponent
                .newBuilder()
                .setDependencies(dependencies)
                .build()
        }
    }
}
