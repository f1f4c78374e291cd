/*
 * Dagger module that builds the invite store from three host objects. InviteFriendsStoreComponent
 * calls provideInviteFriendStore by hand on its own module instance, passing values read from the
 * component. The kept store comes from that direct call.
 */
package belrevia.feature.daily_reward.impl.di.invite

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStoreFactory
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

/**
 * Not scoped, so each call yields a separate store with separate state.
 */
@Module
class InviteFriendsModule {

    /**
     * Unscoped: each call builds a new store with its own DefaultStoreFactory.
     */
    @Provides
    fun provideInviteFriendStore(
        dispatchersProvider: DispatchersProvider,
        freeCoinsRepository: FreeCoinsRepository,
        myProfileDataSource: MyProfileDataSource,
    ): InviteFriendStore = InviteFriendStoreFactory(
        storeFactory = DefaultStoreFactory(),
        dispatchersProvider = dispatchersProvider,
        freeCoinsRepository = freeCoinsRepository,
        myProfileDataSource = myProfileDataSource,
    ).create()
}
