/*
 * Declares what the coins screen's graph exposes: the store, plus the router and dispatchers taken
 * from GetCoinsDependencies. Its builder needs both the dependencies and the store variant. The
 * variant is bound as an instance, and the store factory receives it when the store is first
 * built.
 */
package belrevia.feature.inapp_billing.impl.di

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter
import dagger.BindsInstance
import dagger.Component

/**
 * Holds the one coins store for as long as GetCoinsStoreComponent keeps it.
 */
@Component(dependencies = [GetCoinsDependencies::class])
abstract class GetCoinsComponent {
    abstract fun getCoinsStore(): GetCoinsStore

    abstract fun getCoinsRouter(): GetCoinsRouter

    abstract fun getDispatchersProvider(): DispatchersProvider

    @Component.Builder
    interface Builder {
        fun getCoinsDependencies(getCoinsDependencies: GetCoinsDependencies): Builder

        @BindsInstance
        fun getCoinsVariant(getCoinsVariant: GetCoinsStore.State.GetCoinsVariant): Builder

        fun build(): GetCoinsComponent
    }
}
