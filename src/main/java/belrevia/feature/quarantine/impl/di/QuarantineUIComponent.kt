/*
 * Dagger component that injects the quarantine popup fragment from its own module and the
 * quarantine feature component's bindings.
 */
package belrevia.feature.quarantine.impl.di

import belrevia.feature.quarantine.impl.presentation.QuarantinePopupFragment
import dagger.Component

@Component(
    modules = [QuarantineUIModule::class],
    dependencies = [QuarantinePopupFeatureComponent::class],
)
interface QuarantineUIComponent {
    fun inject(fragment: QuarantinePopupFragment)
}
