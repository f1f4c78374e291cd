/*
 * Dagger component that injects AuthFragment, combining AuthUIModule and FragmentModule with what
 * AuthFeatureComponent exposes.
 */
package belrevia.feature.auth.impl.presentation.di

import belrevia.core.utils.di.general.FragmentModule
import belrevia.feature.auth.impl.di.AuthFeatureComponent
import belrevia.feature.auth.impl.presentation.AuthFragment
import dagger.Component

@Component(
    modules = [AuthUIModule::class, FragmentModule::class],
    dependencies = [AuthFeatureComponent::class],
)
interface AuthUIComponent {
    fun inject(fragment: AuthFragment)
}
