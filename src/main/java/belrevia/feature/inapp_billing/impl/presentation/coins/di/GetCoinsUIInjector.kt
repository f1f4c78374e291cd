/*
 * Resolves the fragment's GetCoinsDependencies from its context and wraps them in a Component
 * whose inject builds the screen's binder. inject gets a GetCoinsStoreComponent for those
 * dependencies and the target's variant, then hands its store, router and dispatchers to a new
 * GetCoinsBinder stored on the target.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.di

import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies
import belrevia.feature.inapp_billing.impl.di.GetCoinsStoreComponent
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsBinder
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsFragment

internal object GetCoinsUIInjector {

    /**
     * The store component is taken from the host's dependencies once, with the fragment's start
     * variant, and kept until the fragment releases it; each call makes a new UI component.
     */
    fun component(fragment: GetCoinsFragment): Component {
        // requireContext throws when the fragment is not attached, so component can only be called
        // once the fragment has a context.
        val dependencies = fragment.requireContext()
            .getContextDependencies()
            .getDependencies(GetCoinsDependencies::class.java) as GetCoinsDependencies
        return Component(fragment, dependencies)
    }

    class Component(
        private val fragment: GetCoinsFragment,
        private val dependencies: GetCoinsDependencies,
    ) {
        fun inject(target: GetCoinsFragment) {
            val storeComponent = GetCoinsStoreComponent.getInstance(
                GetCoinsStoreComponent.Arguments(dependencies, target.variant)
            )
            // The binder's fragment and lifecycle come from the fragment passed to component,
            // while the variant and the field the binder is stored in come from target.
            target.getCoinsBinder = GetCoinsBinder(
                fragment = fragment,
                store = storeComponent.getCoinsStore(),
                router = storeComponent.getCoinsRouter(),
                lifecycle = fragment.lifecycle,
                dispatchersProvider = storeComponent.getDispatchersProvider(),
            )
        }
    }
}
