/*
 * Dagger component that injects the confirm-email fragment. It combines the UI module and the
 * shared fragment module with what the feature component exposes.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di

import belrevia.core.utils.di.general.FragmentModule
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureComponent
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ConfirmEmailFragment
import dagger.Component

@Component(
    modules = [ConfirmEmailUIModule::class, FragmentModule::class],
    dependencies = [ConfirmEmailFeatureComponent::class],
)
interface ConfirmEmailUIComponent {
    fun inject(fragment: ConfirmEmailFragment)
}
