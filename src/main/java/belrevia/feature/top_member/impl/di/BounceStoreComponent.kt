/*
 * Links BounceDependencies to a built BounceComponent for the StoreComponent base: createInstance
 * assembles the Dagger graph with a new BounceModule, and createStores hands back the component's
 * one store.
 */
package belrevia.feature.top_member.impl.di

import com.arkivanov.mvikotlin.core.store.Store

import belrevia.core.utils.di.general.StoreComponent

object BounceStoreComponent : StoreComponent<BounceComponent, BounceDependencies>() {
    override fun createInstance(dependencies: BounceDependencies): BounceComponent =
        DaggerBounceComponent.builder()
            .dependencies(dependencies)
            .module(BounceModule())
            .build()

    override fun createStores(component: BounceComponent): Array<Store<*, *, *>> =
        arrayOf(component.bounceStore)
}
