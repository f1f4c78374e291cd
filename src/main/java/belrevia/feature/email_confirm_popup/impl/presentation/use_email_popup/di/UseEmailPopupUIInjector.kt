/*
 * Builds the Dagger component for the use-email dialog fragment. It takes
 * ConfirmEmailFeatureDependencies from the fragment's dependency lookup, passes them to
 * ConfirmEmailFeatureComponentHolder.getOrCreate, and supplies the resulting feature component to
 * the builder.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.di

import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureComponentHolder
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureDependencies
import belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.UseEmailPopupDialogFragment

object UseEmailPopupUIInjector {
    /**
     * The `as` cast throws ClassCastException if the lookup returns an object of another type.
     */
    fun createComponent(fragment: UseEmailPopupDialogFragment): UseEmailPopupUIComponent =
        DaggerUseEmailPopupUIComponent.builder().featureComponent(
            ConfirmEmailFeatureComponentHolder.getOrCreate(
                fragment.getFragmentDependencies()
                    .getDependencies(ConfirmEmailFeatureDependencies::class.java) as ConfirmEmailFeatureDependencies
            )
        ).build()
}
