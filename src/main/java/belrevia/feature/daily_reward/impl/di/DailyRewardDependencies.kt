/*
 * Contract the host implements so the daily reward feature can reach five shared objects.
 * DailyRewardComponent names it as its dependency, so Dagger reads each property to serve the
 * component's getter of the same type.
 */
package belrevia.feature.daily_reward.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Everything the daily reward screen takes from the host.
 */
interface DailyRewardDependencies : BaseDependencies {
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val globalNewsDataSource: GlobalNewsDataSource
    val freeCoinsRepository: FreeCoinsRepository
    /**
     * The store module does not take this. The fragment reads it through the component to close
     * the screen or open subscriptions.
     */
    val dailyRewardRouter: DailyRewardRouter
}
