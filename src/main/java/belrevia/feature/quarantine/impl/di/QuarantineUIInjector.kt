/*
 * Builds a fresh UI component for each QuarantinePopupFragment, wiring it to the shared feature
 * component and to a module that holds that fragment.
 */
package belrevia.feature.quarantine.impl.di

import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.quarantine.impl.presentation.QuarantinePopupFragment

object QuarantineUIInjector {
    fun createComponent(fragment: QuarantinePopupFragment): QuarantineUIComponent {
        // The cast throws ClassCastException if the lookup returns another type, and the looked-up
        // dependencies matter only when no feature component exists yet.
        val fragmentComponent = DaggerQuarantineUIComponent.builder()
            .component(QuarantinePopupFeatureComponentHolder.getOrCreate(fragment.getFragmentDependencies().getDependencies(
                QuarantinePopupFeatureDependencies::class.java
            ) as QuarantinePopupFeatureDependencies))
            .module(QuarantineUIModule(fragment))
            .build()
        return fragmentComponent
    }
}
