/*
 * Adapts app-wide services into the wheel-of-fortune feature's dependencies contract, so the
 * feature sees only the narrow interfaces it needs. Navigation is wrapped in a small router object
 * over the shared Cicerone router. The network services and data sources are each read, at call
 * time, from the core or feature API that owns them, and the dispatchers provider is passed
 * through as given. No state is kept beyond the constructor arguments, so the getters can be
 * called in any order.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.net.presentation.main.Screens

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

internal class WheelFortuneDependenciesImpl(
    private val context: Context,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val inAppBillingFeatureApi: InAppBillingFeatureApi,
    private val coreNetworkApi: CoreNetworkApi,
    private val router: Router,
    private val dispatchersProvider: DispatchersProvider,
    private val appEventsFeatureApi: AppEventsFeatureApi
) : WheelFortuneDependencies {

    /**
     * Builds a new anonymous router on each call, but every one delegates to the same Cicerone
     * router, so exits and screen pushes all land on the app's shared navigation stack.
     */
    override fun getWheelFortuneRouter(): WheelFortuneRouter {
        return object : WheelFortuneRouter {
            /**
             * Cicerone's exit closes the current screen and returns to the one below it.
             */
            override fun exit() {
                router.exit()
            }

            override fun openBuyCoins() {
                // navigateTo pushes the screen on top of the stack, passing a carousel item as the
                // screen argument; openAbonement does the same with a different item.
                router.navigateTo(Screens.buyCoinsScreen(PrivilegeCarouselItem.CoinsPlayGames))
            }

            override fun openAbonement() {
                router.navigateTo(
                    Screens.getAbonementScreen(
                        PrivilegeCarouselItem.AbonementDoubleReward
                    )
                )
            }
        }
    }

    /**
     * Both coin services, getting and spending, come from the core network API rather than from a
     * feature API.
     */
    override fun getMemberGetCoinsApiService(): MemberGetCoinsApiService {
        return coreNetworkApi.memberGetCoinsApiService
    }

    override fun getGlobalNewsDataSource(): GlobalNewsDataSource {
        return appEventsFeatureApi.globalNewsDataSource
    }

    override fun getDispatchersProvider(): DispatchersProvider {
        return dispatchersProvider
    }

    override fun getMyProfileDataSource(): MyProfileDataSource {
        return myProfileFeatureApi.myProfileDataSource
    }

    override fun getMemberSpendCoinsApiService(): MemberSpendCoinsApiService {
        return coreNetworkApi.memberSpendCoinsApiService
    }

    override fun getFreeCoinsRepository(): FreeCoinsRepository {
        return inAppBillingFeatureApi.freeCoinsRepository
    }

}
