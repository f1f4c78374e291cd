/*
 * Builds the profile feature's Dagger graph from host-supplied ProfileDependencies and
 * ProfileModule, and exposes it through ProfileFeatureApi; the companion create function is how
 * callers obtain an instance.
 */
package belrevia.feature.profile.impl.presentation.profile.di

import belrevia.feature.profile.api.domain.profile_store.ProfileFeatureApi

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [ProfileDependencies::class],
    modules = [ProfileModule::class]
)
abstract class ProfileComponent : ProfileFeatureApi {

    companion object {
        fun create(dependencies: ProfileDependencies): ProfileComponent {
            // The builder only needs the dependencies; ProfileModule has no constructor arguments,
            // so Dagger creates it itself.
            return DaggerProfileComponent.builder().setDependencies(dependencies).build()
        }
    }
}
