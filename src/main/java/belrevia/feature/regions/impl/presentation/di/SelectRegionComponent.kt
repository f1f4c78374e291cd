/*
 * Dagger singleton component that exposes SelectRegionFeatureApi and is built only from
 * SelectRegionDependencies.
 */
package belrevia.feature.regions.impl.presentation.di

import belrevia.feature.regions.api.SelectRegionFeatureApi
import dagger.Component
import javax.inject.Singleton

@Component(dependencies = [SelectRegionDependencies::class])
@Singleton
abstract class SelectRegionComponent: SelectRegionFeatureApi {
    companion object {
        fun create(dependencies: SelectRegionDependencies): SelectRegionComponent {
            // Dagger generates this builder from the annotated class; supplying the dependencies
            // is required before build.
            return DaggerSelectRegionComponent.builder()
                .selectRegionDependencies(dependencies)
                .build()
        }
    }
}
