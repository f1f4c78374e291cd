/*
 * Dagger module that builds the daily reward store from four of the component's objects.
 * DailyRewardFragment also calls provideDailyRewardStore directly, with values read from the
 * component, so the same method serves as a Dagger provider and as a plain function.
 */
package belrevia.feature.daily_reward.impl.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardStore
import belrevia.feature.daily_reward.api.domain.DailyRewardStoreFactory
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

/**
 * There are no scope annotations, so Dagger does not cache the result.
 */
@Module
class DailyRewardModule {

    /**
     * Unscoped: each call builds a new store with its own DefaultStoreFactory.
     */
    @Provides
    fun provideDailyRewardStore(
        dispatchersProvider: DispatchersProvider,
        freeCoinsRepository: FreeCoinsRepository,
        globalNewsDataSource: GlobalNewsDataSource,
        myProfileDataSource: MyProfileDataSource,
    ): DailyRewardStore = DailyRewardStoreFactory(
        storeFactory = DefaultStoreFactory(),
        dispatchersProvider = dispatchersProvider,
        freeCoinsRepository = freeCoinsRepository,
        globalNewsDataSource = globalNewsDataSource,
        myProfileDataSource = myProfileDataSource,
    ).create()
}
