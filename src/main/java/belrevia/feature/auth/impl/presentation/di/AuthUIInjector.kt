/*
 * Builds the Dagger UI component for an auth fragment, wiring in the auth feature component and
 * this screen's own module.
 */
package belrevia.feature.auth.impl.presentation.di

import belrevia.core.utils.di.general.FragmentModule
import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.auth.impl.di.AuthFeatureComponentHolder
import belrevia.feature.auth.impl.di.AuthFeatureDependencies
import belrevia.feature.auth.impl.presentation.AuthFragment

object AuthUIInjector {

    /**
     * Pulls AuthFeatureDependencies from the fragment's dependency lookup and hands them to
     * AuthFeatureComponentHolder.initAndGet; the unchecked cast throws if the lookup returns
     * another type or null.
     */
    fun createComponent(fragment: AuthFragment) : AuthUIComponent {
        return DaggerAuthUIComponent.builder()
            .setFragmentModule(FragmentModule(fragment))
            .setFeatureComponent(
                AuthFeatureComponentHolder.initAndGet(
                    fragment.getFragmentDependencies()
                        .getDependencies(AuthFeatureDependencies::class.java) as AuthFeatureDependencies
                )
            )
            .setModule(AuthUIModule(fragment))
            .build()
    }
}
