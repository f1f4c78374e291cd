/*
 * Dagger component for the daily reward screen. It takes the host's DailyRewardDependencies and
 * exposes five of its objects. DailyRewardFragment builds it through create and reads these
 * getters by hand.
 */
package belrevia.feature.daily_reward.impl.di

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Component

@Component(dependencies = [DailyRewardDependencies::class], modules = [DailyRewardModule::class])
interface DailyRewardComponent {
    fun dispatchersProvider(): DispatchersProvider

    fun myProfileDataSource(): MyProfileDataSource

    fun globalNewsDataSource(): GlobalNewsDataSource

    fun freeCoinsRepository(): FreeCoinsRepository

    fun dailyRewardRouter(): DailyRewardRouter

    companion object {
        /**
         * Each call builds a new component around a new DailyRewardModule, so two calls share only
         * what the host's dependencies give them.
         */
        fun create(dependencies: DailyRewardDependencies): DailyRewardComponent =
            DaggerDailyRewardComponent.builder()
                .setDependencies(dependencies)
                .setModule(DailyRewardModule())
                .build()
    }
}
