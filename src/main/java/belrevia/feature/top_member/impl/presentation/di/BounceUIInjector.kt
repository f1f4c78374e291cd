/*
 * Builds the Dagger UI component for the bounce dialog. It pairs a store component, created from
 * the BounceDependencies registered for the fragment, with a module that wraps the fragment
 * itself.
 */
package belrevia.feature.top_member.impl.presentation.di

import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.top_member.impl.di.BounceDependencies
import belrevia.feature.top_member.impl.di.BounceStoreComponent
import belrevia.feature.top_member.impl.presentation.BounceDialogFragment

internal object BounceUIInjector {

    fun createComponent(fragment: BounceDialogFragment): BounceUIComponent {
        // The `as` cast throws ClassCastException if the looked-up dependencies are not
        // BounceDependencies.
        return DaggerBounceUIComponent.builder()
            .bounceComponent(
                BounceStoreComponent.getInstance(
                    fragment.getFragmentDependencies()
                        .getDependencies(BounceDependencies::class.java) as BounceDependencies
                )
            )
            .bounceUIModule(BounceUIModule(fragment))
            .build()
    }
}
