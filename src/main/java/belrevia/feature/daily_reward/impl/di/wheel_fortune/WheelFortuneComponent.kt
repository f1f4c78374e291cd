/*
 * Dagger component that WheelFortuneStoreFactory reads once, at construction. Five getters pass
 * host objects straight through. getWheelFortuneRepository is served by WheelFortuneModule, which
 * builds the repository from the two coin API services in the dependencies.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Component

/**
 * What the wheel store is built from: the host's objects and the repository made here.
 */
@Component(dependencies = [WheelFortuneDependencies::class], modules = [WheelFortuneModule::class])
interface WheelFortuneComponent {
    fun getDispatchersProvider(): DispatchersProvider

    fun getMyProfileDataSource(): MyProfileDataSource

    fun getGlobalNewsDataSource(): GlobalNewsDataSource

    fun getFreeCoinsRepository(): FreeCoinsRepository

    /**
     * WheelFortuneStoreFactory does not read this. It takes the other five getters.
     */
    fun getWheelFortuneRouter(): WheelFortuneRouter

    fun getWheelFortuneRepository(): WheelFortuneRepository
}
