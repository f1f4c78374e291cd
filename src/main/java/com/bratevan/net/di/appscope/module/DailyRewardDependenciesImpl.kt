/*
 * Implements DailyRewardDependencies by forwarding to other feature APIs and the router. The
 * profile, free-coins and news sources are getters that re-read the feature APIs on every access,
 * while dispatchersProvider is captured once at construction. The router object lets the
 * daily-reward feature open the abonement screen or close itself.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.net.presentation.main.Screens
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class DailyRewardDependenciesImpl(
    context: Context,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val inAppBillingFeatureApi: InAppBillingFeatureApi,
    private val appEventsFeatureApi: AppEventsFeatureApi,
    dispatchersProvider: DispatchersProvider,
    private val router: Router
) : DailyRewardDependencies {
    override val myProfileDataSource: MyProfileDataSource
        get() = myProfileFeatureApi.myProfileDataSource
    override val freeCoinsRepository: FreeCoinsRepository
        get() = inAppBillingFeatureApi.freeCoinsRepository
    override val globalNewsDataSource: GlobalNewsDataSource
        get() = appEventsFeatureApi.globalNewsDataSource
    override val dailyRewardRouter: DailyRewardRouter
        get() = object : DailyRewardRouter {
            // Opens the abonement screen with the privilege carousel starting at the
            // AbonementDoubleReward item.
            override fun openAbonement() = router.navigateTo(
                screen = Screens.getAbonementScreen(
                    startPrivilegeCarouselItem = PrivilegeCarouselItem.AbonementDoubleReward
                )
            )

            override fun close() = router.exit()
        }
    /**
     * Stored at construction, unlike the getters above, so every later read returns this same
     * instance.
     */
    override val dispatchersProvider = dispatchersProvider
}
