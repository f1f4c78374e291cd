/*
 * Supplies the wheel store to StoreComponent. createInstance builds a fresh Dagger component and
 * module from the host's dependencies, passes the component to WheelFortuneStoreFactory, and asks
 * that factory for one store. createStores returns that store as the single store this holder
 * manages. release is the name callers use for destroy.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.di.general.StoreComponent
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStore
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStoreFactory

/**
 * Keeps the wheel store across configuration changes until the screen is gone for good.
 */
object WheelFortuneStoreComponent : StoreComponent<WheelFortuneStore, WheelFortuneDependencies>() {

    /**
     * Each call builds its own DefaultStoreFactory, component and module. Only the host's objects
     * carry over from one store to the next.
     */
    override fun createInstance(dependencies: WheelFortuneDependencies): WheelFortuneStore =
        WheelFortuneStoreFactory(
            storeFactory = DefaultStoreFactory(),
            dependencies = DaggerWheelFortuneComponent.builder()
                .wheelFortuneDependencies(dependencies)
                .wheelFortuneModule(WheelFortuneModule())
                .build(),
        ).create()

    /**
     * The instance is itself the only store.
     */
    override fun createStores(instance: WheelFortuneStore): Array<Store<*, *, *>> = arrayOf(instance)

    /**
     * Drops the store and disposes it.
     */
    fun release() = destroy()
}
