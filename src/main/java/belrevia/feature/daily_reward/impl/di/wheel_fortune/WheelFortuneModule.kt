/*
 * Dagger module that turns the host's two coin API services into the wheel repository. It is
 * unscoped, so each request through the component builds a new WheelFortuneRepositoryImpl.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository
import belrevia.feature.daily_reward.impl.data.wheel_of_fortune.WheelFortuneRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class WheelFortuneModule {

    /**
     * The constructor is called with named arguments, so the parameter order here (spend, then
     * get) need not match the constructor's order.
     */
    @Provides
    fun provideWheelFortuneRepository(
        memberSpendCoinsApiService: MemberSpendCoinsApiService,
        memberGetCoinsApiService: MemberGetCoinsApiService,
    ): WheelFortuneRepository = WheelFortuneRepositoryImpl(
        memberGetCoinsApiService = memberGetCoinsApiService,
        memberSpendCoinsApiService = memberSpendCoinsApiService,
    )
}
