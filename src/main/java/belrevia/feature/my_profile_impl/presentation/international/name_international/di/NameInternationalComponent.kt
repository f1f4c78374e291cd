/*
 * Dagger singleton component that builds the name feature's graph from NameInternationalModule and
 * host-supplied NameInternationalDependencies, exposing it as NameInternationalFeatureApi.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.di

import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalFeatureApi

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [NameInternationalModule::class],
    dependencies = [NameInternationalDependencies::class]
)
abstract class NameInternationalComponent : NameInternationalFeatureApi {
    companion object {
        fun create(dependencies: NameInternationalDependencies): NameInternationalComponent {
            // The generated builder needs dependencies before build(), and each call returns a new
            // graph.
            return DaggerNameInternationalComponent
                .builder()
                .dependencies(dependencies)
                .build()
        }
    }
}
