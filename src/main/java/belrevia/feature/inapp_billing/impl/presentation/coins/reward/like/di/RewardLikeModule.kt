/*
 * Provides the RewardLikeStore to the component by handing the four supplied dependencies to
 * RewardLikeStoreFactory.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.api.domain.reward_like_store.RewardLikeStore
import belrevia.feature.inapp_billing.api.domain.reward_like_store.RewardLikeStoreFactory
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

@Module
internal class RewardLikeModule {
    /**
     * Dagger resolves each parameter from RewardLikeDependencies.
     */
    @Provides
    fun createRewardLikeStore(
        freeCoinsRepository: FreeCoinsRepository,
        myProfileDataSource: MyProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        dispatchersProvider: DispatchersProvider
    ): RewardLikeStore {
        // Uses MVIKotlin's DefaultStoreFactory to build the store; the arguments are passed by
        // name, so their order here can differ from this function's parameters without effect.
        return RewardLikeStoreFactory(
            storeFactory = DefaultStoreFactory(),
            freeCoinsRepository = freeCoinsRepository,
            globalNewsDataSource = globalNewsDataSource,
            myProfileDataSource = myProfileDataSource,
            dispatchersProvider = dispatchersProvider
        ).create()
    }
}
