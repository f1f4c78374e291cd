/*
 * Contract the host implements for the wheel of fortune. Five getters match WheelFortuneComponent
 * and pass through unchanged. The two coin API services have no matching getter on the component;
 * they feed WheelFortuneModule, which turns them into the repository.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Everything the wheel of fortune takes from the host.
 */
interface WheelFortuneDependencies : BaseDependencies {
    fun getDispatchersProvider(): DispatchersProvider

    fun getMyProfileDataSource(): MyProfileDataSource

    fun getGlobalNewsDataSource(): GlobalNewsDataSource

    fun getFreeCoinsRepository(): FreeCoinsRepository

    fun getWheelFortuneRouter(): WheelFortuneRouter

    fun getMemberGetCoinsApiService(): MemberGetCoinsApiService

    fun getMemberSpendCoinsApiService(): MemberSpendCoinsApiService
}
