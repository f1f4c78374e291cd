package belrevia.feature.inapp_billing.impl.di

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.di.general.StoreComponent
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsVariant

/**
 * Keeps the coins component, and so its store, until the screen is gone for good.
 */
object GetCoinsStoreComponent : StoreComponent<GetCoinsComponent, GetCoinsStoreComponent.Arguments>() {

    /**
     * The variant is read only when the component is built; a kept store stays on its own tab.
     */
    class Arguments(val dependencies: GetCoinsDependencies, val variant: GetCoinsVariant)

    override fun createInstance(dependencies: Arguments): GetCoinsComponent =
        DaggerGetCoinsComponent.builder()
            .getCoinsDependencies(dependencies.dependencies)
            .getCoinsVariant(dependencies.variant.toStoreVariant())
            .build()

    override fun createStores(instance: GetCoinsComponent): Array<Store<*, *, *>> =
        arrayOf(instance.getCoinsStore())

    /**
     * Drops the component and disposes its store.
     */
    fun delete() = destroy()
}
