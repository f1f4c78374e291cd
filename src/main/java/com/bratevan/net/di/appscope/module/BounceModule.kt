/*
 * Dagger module for the bounce feature. It builds a BounceDataSource from two network services and
 * the profile source, then bundles that source with profile, news, dispatcher and navigation
 * access into BounceDependencies. The bundle is also added to the BaseDependencies map under its
 * class key. Navigation requests from the feature become Cicerone screen pushes on the app router,
 * so the feature never handles the app's Screens definitions itself.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.presentation.main.Screens
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.top_member.api.domain.BounceDataSource
import belrevia.feature.top_member.api.domain.BounceRouter
import belrevia.feature.top_member.impl.data.BounceDataSourceImpl
import belrevia.feature.top_member.impl.di.BounceDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class BounceModule {

    /**
     * Named arguments set which CoreNetworkApi service goes into which constructor slot. The
     * provider has no scope, so each request builds a new BounceDataSourceImpl.
     */
    @Provides
    fun provideBounceDataSource(
        coreNetworkApi: CoreNetworkApi,
        myProfileFeatureApi: MyProfileFeatureApi
    ): BounceDataSource = BounceDataSourceImpl(
        bounceApiService = coreNetworkApi.bounceApiService,
        memberSpendCoinsApiService = coreNetworkApi.memberSpendCoinsApiService,
        myProfileDataSource = myProfileFeatureApi.myProfileDataSource
    )

    @Provides
    fun provideBounceDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        bounceDataSource: BounceDataSource,
        dispatchersProvider: DispatchersProvider,
        appRouter: Router
    ): BounceDependencies = object : BounceDependencies {
        override val myProfileDataSource: MyProfileDataSource
            get() = myProfileFeatureApi.myProfileDataSource

        override val dispatchersProvider: DispatchersProvider
            get() = dispatchersProvider

        override val globalNewsDataSource: GlobalNewsDataSource
            get() = appEventsFeatureApi.globalNewsDataSource

        // Each read creates a new BounceRouter. Every instance holds only appRouter, so the
        // instances behave the same.
        override val bounceRouter: BounceRouter
            get() = object : BounceRouter {
                override fun openCoinsSearchUp() {
                    // Pushes the purchase screen built for PrivilegeCarouselItem.CoinsSearchUp
                    // onto the Cicerone back stack and keeps the previous screen below it.
                    appRouter.navigateTo(Screens.buyCoinsScreen(PrivilegeCarouselItem.CoinsSearchUp))
                }

                override fun openFreeCoins() {
                    // Pushes the free coins screen in the same way, with no carousel item passed.
                    appRouter.navigateTo(Screens.freeCoinsScreen())
                }
            }

        // Returns the instance Dagger injected into this provider, so every read on one
        // dependencies object gets that same data source.
        override val bounceDataSource: BounceDataSource
            get() = bounceDataSource
    }

    /**
     * Exposes the bounce dependencies as BaseDependencies.
     */
    @Provides
    @IntoMap
    @ClassKey(BounceDependencies::class)
    fun provideBaseDependencies(bounceDependencies: BounceDependencies): BaseDependencies =
        bounceDependencies
}
