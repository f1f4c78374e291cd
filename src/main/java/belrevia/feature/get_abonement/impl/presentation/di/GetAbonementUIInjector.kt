/*
 * Wires the subscription fragment to its store. Dependencies are read from the fragment's context,
 * and the store component supplies the store, router and dispatchers for a new binder that is
 * assigned to the fragment. getComponent needs an attached fragment, and inject must follow it.
 */
package belrevia.feature.get_abonement.impl.presentation.di

import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies
import belrevia.feature.get_abonement.impl.di.GetAbonementStoreComponent
import belrevia.feature.get_abonement.impl.presentation.GetAbonementBinder
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment

internal object GetAbonementUIInjector {

    /**
     * The store component is taken from the host's dependencies once and kept until the fragment
     * releases it; each call makes a new UI component for the given fragment.
     */
    fun getComponent(fragment: GetAbonementFragment): Component {
        // requireContext throws if the fragment is not attached, and the cast fails if the host
        // returns another type for this class key.
        val dependencies = fragment.requireContext()
            .getContextDependencies()
            .getDependencies(GetAbonementDependencies::class.java) as GetAbonementDependencies
        return Component(fragment, dependencies)
    }

    class Component(
        private val fragment: GetAbonementFragment,
        private val dependencies: GetAbonementDependencies,
    ) {
        fun inject(target: GetAbonementFragment) {
            // The store, router and dispatchers all come from this one store component instance.
            val storeComponent = GetAbonementStoreComponent.getInstance(dependencies)
            // The binder is built around the fragment given to getComponent, including its
            // lifecycle, and is stored on target.
            target.binder = GetAbonementBinder(
                fragment = fragment,
                store = storeComponent.getAbonementStore(),
                router = storeComponent.getAbonementRouter(),
                lifecycle = fragment.lifecycle,
                dispatchersProvider = storeComponent.getDispatchersProvider(),
            )
        }
    }
}
