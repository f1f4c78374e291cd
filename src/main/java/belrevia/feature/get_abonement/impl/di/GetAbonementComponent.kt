package belrevia.feature.get_abonement.impl.di

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.get_abonement.api.domain.GetAbonementStore
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter
import dagger.Component

/**
 * Holds the one subscription store for as long as GetAbonementStoreComponent keeps it.
 */
@Component(dependencies = [GetAbonementDependencies::class])
abstract class GetAbonementComponent {
    abstract fun getAbonementStore(): GetAbonementStore

    abstract fun getAbonementRouter(): GetAbonementRouter

    abstract fun getDispatchersProvider(): DispatchersProvider
}
