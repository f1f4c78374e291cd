/*
 * Dagger component for the popup screen. It combines PhoneNumberConfirmUIModule with the bindings
 * the feature component exposes, and inject fills the fragment's injected fields.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di

import belrevia.feature.phone_number_confirm_popup.api.presentation.PhoneNumberConfirmPopupFragment
import dagger.Component

@Component(
    modules = [PhoneNumberConfirmUIModule::class],
    dependencies = [PhoneNumberConfirmPopupFeatureComponent::class],
)
interface PhoneNumberConfirmUIComponent {
    fun inject(fragment: PhoneNumberConfirmPopupFragment)
}
