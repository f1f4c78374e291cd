/*
 * Wires the wheel fragment to its binder. create finds the feature dependencies through the
 * fragment's context, and the returned component's inject builds a binder from the shared store,
 * router and dispatchers, then assigns it to the fragment.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di

import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneStoreComponent
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneBinder
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment

internal object WheelFortuneUIInjector {

    /**
     * The store is taken from WheelFortuneStoreComponent, made once and kept until the fragment
     * releases it; each call makes a new UI component for the given fragment.
     */
    fun create(fragment: WheelFortuneFragment): Component {
        // requireContext throws if the fragment is not attached. The cast throws
        // ClassCastException if the lookup returns another type.
        val dependencies = fragment.requireContext()
            .getContextDependencies()
            .getDependencies(WheelFortuneDependencies::class.java) as WheelFortuneDependencies
        return Component(dependencies)
    }

    /**
     * Holds only the dependencies; inject can be called for any fragment instance.
     */
    class Component(private val dependencies: WheelFortuneDependencies) {
        fun inject(fragment: WheelFortuneFragment) {
            // The binder registers its lifecycle bindings in its init block, so constructing it is
            // enough to start them.
            fragment.binder = WheelFortuneBinder(
                fragment = fragment,
                store = WheelFortuneStoreComponent.getInstance(dependencies),
                router = dependencies.getWheelFortuneRouter(),
                lifecycle = fragment.lifecycle,
                dispatchersProvider = dependencies.getDispatchersProvider(),
            )
        }
    }
}
