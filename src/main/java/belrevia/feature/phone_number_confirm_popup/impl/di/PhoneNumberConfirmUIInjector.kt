/*
 * Builds a new UI-level component for a confirm popup fragment on each call. It looks up the
 * feature dependencies through the fragment, reuses or creates the shared feature component via
 * the holder, and adds a UI module bound to that fragment.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di

import androidx.compose.runtime.internal.StabilityInferred
import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.phone_number_confirm_popup.api.presentation.PhoneNumberConfirmPopupFragment

@StabilityInferred(parameters = 0)
object PhoneNumberConfirmUIInjector {
    fun createComponent(fragment: PhoneNumberConfirmPopupFragment): PhoneNumberConfirmUIComponent {
        // The cast throws ClassCastException if the lookup returns an object of another type.
        return DaggerPhoneNumberConfirmUIComponent
            .builder()
            .phoneNumberConfirmPopupFeatureComponent(
                PhoneNumberConfirmPopupFeatureComponentHolder.provide(
                    fragment.getFragmentDependencies()
                        .getDependencies(PhoneNumberConfirmPopupFeatureDependencies::class.java)
                        as PhoneNumberConfirmPopupFeatureDependencies
                )
            )
            .phoneNumberConfirmUIModule(
                PhoneNumberConfirmUIModule(
                    fragment
                )
            )
            .build()
    }
}
