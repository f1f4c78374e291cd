/*
 * Builds the Dagger component for ConfirmEmailFragment, adding FragmentModule and
 * ConfirmEmailUIModule on top of the feature component.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di

import belrevia.core.utils.di.general.FragmentModule
import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureComponentHolder
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureDependencies
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ConfirmEmailFragment

object ConfirmEmailUIInjector {

    /**
     * The feature component comes from ConfirmEmailFeatureComponentHolder.getOrCreate, fed with
     * the ConfirmEmailFeatureDependencies found through the fragment's dependency lookup; the cast
     * fails at runtime if that lookup returns anything else.
     */
    fun createComponent(fragment: ConfirmEmailFragment): ConfirmEmailUIComponent =
        DaggerConfirmEmailUIComponent
            .builder()
            .fragmentModule(FragmentModule(fragment))
            .featureComponent(
                ConfirmEmailFeatureComponentHolder.getOrCreate(
                    fragment.getFragmentDependencies()
                        .getDependencies(ConfirmEmailFeatureDependencies::class.java) as ConfirmEmailFeatureDependencies
                )
            )
            .module(ConfirmEmailUIModule(fragment))
            .build()
}
