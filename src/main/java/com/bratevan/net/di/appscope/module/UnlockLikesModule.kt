/*
 * Supplies the unlock-likes screen with data sources, the coins API, the DAO and a router, and
 * registers that bundle in the BaseDependencies map under UnlockLikesDependencies. The router
 * turns the screen's two actions into app navigation. Buying coins goes straight to the buy-coins
 * screen. Getting a subscription first goes through the popup starter and navigates only from its
 * callback.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.presentation.main.Screens
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesRouter
import belrevia.feature.like_or_not.impl.presentation.unlock_likes.di.UnlockLikesDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.PopupsFeatureApi
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class UnlockLikesModule {

    /**
     * A non-private function returning an anonymous object gets its supertype as the inferred return
     * type. That makes this bind as UnlockLikesDependencies, which provideBaseDependencies below
     * depends on.
     */
    @Provides
    @JvmName("createUnlockLikesDependencies")
    internal fun createUnlockLikesDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        memberSpendCoinsApiService: MemberSpendCoinsApiService,
        dispatchersProvider: DispatchersProvider,
        appDatabase: AppDatabase,
        popupsFeatureApi: PopupsFeatureApi,
        appRouter: Router
    ) = object : UnlockLikesDependencies {

        override val globalNewsDataSource: GlobalNewsDataSource
            get() = appEventsFeatureApi.globalNewsDataSource
        // The function parameters share names with these properties. Local names take precedence
        // over members of the object, so these getters return the captured parameters and do not
        // recurse into themselves.
        override val dispatchersProvider: DispatchersProvider
            get() = dispatchersProvider
        override val myProfileDataSource: MyProfileDataSource
            get() = myProfileFeatureApi.myProfileDataSource
        override val unlockLikesDao: UnlockLikesDao
            get() = appDatabase.unlockLikesDao
        override val memberSpendCoinsApiService: MemberSpendCoinsApiService
            get() = memberSpendCoinsApiService

        // A new router object is created each time this property is read. It holds only the
        // captured appRouter and popupsFeatureApi.
        override val router: UnlockLikesRouter
            get() = object : UnlockLikesRouter {

                override fun openBuyCoins() {
                    // CoinsLikesLimit selects which carousel entry the buy-coins screen opens
                    // with.
                    appRouter.navigateTo(Screens.buyCoinsScreen(PrivilegeCarouselItem.CoinsLikesLimit))
                }

                override fun getAbonement() {
                    // Navigation happens only inside the callback, so if the popup starter never
                    // invokes it, the subscription screen is not opened. Whether and when the
                    // callback fires is decided by tryToShowAbonementPopup.
                    popupsFeatureApi.getPopupStarter().tryToShowAbonementPopup {
                        appRouter.navigateTo(Screens.getAbonementScreen(PrivilegeCarouselItem.AbonementLikesLimit))
                    }
                }
            }
    }

    /**
     * This provider is unscoped, so each request for the map entry pulls a new
     * UnlockLikesDependencies from the provider above.
     */
    @Provides
    @IntoMap
    @ClassKey(UnlockLikesDependencies::class)
    @JvmName("provideBaseDependencies")
    internal fun provideBaseDependencies(
        unlockLikesDependencies: UnlockLikesDependencies
    ): BaseDependencies {
        return unlockLikesDependencies
    }
}
