package belrevia.feature.get_abonement.impl.di

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent

/**
 * Keeps the subscription component, and so its store, until the screen is gone for good.
 */
object GetAbonementStoreComponent : StoreComponent<GetAbonementComponent, GetAbonementDependencies>() {

    override fun createInstance(dependencies: GetAbonementDependencies): GetAbonementComponent =
        DaggerGetAbonementComponent.builder()
            .getAbonementDependencies(dependencies)
            .build()

    override fun createStores(instance: GetAbonementComponent): Array<Store<*, *, *>> =
        arrayOf(instance.getAbonementStore())

    /**
     * Drops the component and disposes its store.
     */
    fun release() = destroy()
}
