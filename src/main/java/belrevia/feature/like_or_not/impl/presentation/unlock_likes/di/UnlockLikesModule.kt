/*
 * Provides the unlock-likes store for UnlockLikesComponent by passing the injected services, plus
 * a new MVIKotlin DefaultStoreFactory, to UnlockLikesStoreFactory, whose create() returns the
 * store.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesRouter
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesStore
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesStoreFactory
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

/**
 * Listed in UnlockLikesComponent's modules, so its provider can use every property of
 * UnlockLikesDependencies as an argument.
 */
@Module
internal class UnlockLikesModule {

    /**
     * All six arguments come from UnlockLikesDependencies, so adding a parameter here needs a
     * matching property there. DefaultStoreFactory is MVIKotlin's plain factory, with no logging
     * or time-travel wrapping.
     */
    @Provides
    fun provideUnlockLikesStore(
        dispatchersProvider: DispatchersProvider,
        unlockLikesDao: UnlockLikesDao,
        memberSpendCoinsApiService: MemberSpendCoinsApiService,
        myProfileDataSource: MyProfileDataSource,
        unlockLikesRouter: UnlockLikesRouter,
        globalNewsDataSource: GlobalNewsDataSource
    ): UnlockLikesStore =
        UnlockLikesStoreFactory(
            storeFactory = DefaultStoreFactory(),
            dispatchersProvider = dispatchersProvider,
            unlockLikesDao = unlockLikesDao,
            memberSpendCoinsApiService = memberSpendCoinsApiService,
            myProfileDataSource = myProfileDataSource,
            router = unlockLikesRouter,
            globalNewsDataSource = globalNewsDataSource
        ).create()
}
