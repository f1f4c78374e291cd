/*
 * Adapts app-level feature APIs to GetCoinsDependencies for the coins purchase screen and supplies
 * its router. Profile, payments, free-coins and popup sources are looked up from their feature
 * APIs on every read. Navigation requests from the coins screen become Cicerone commands on the
 * shared Router. The sympathy game is the one exception: it is started through the Context.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.net.impl.presentation.openGameOfSympathyFromContext
import com.bratevan.net.presentation.main.Screens
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupsRepository

class GetCoinsDependenciesImpl(
    private val context: Context,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val inAppBillingFeatureApi: InAppBillingFeatureApi,
    private val advertisingRepository: AdvertisingRepository,
    private val popupsFeatureApi: PopupsFeatureApi,
    override val dispatchersProvider: DispatchersProvider,
    private val router: Router,
    private val newEventsCounterFeatureApi: NewEventsCounterFeatureApi
) : GetCoinsDependencies {
    override val myProfileDataSource: MyProfileDataSource
        get() = myProfileFeatureApi.myProfileDataSource

    /**
     * Both billing repositories come from the same InAppBillingFeatureApi, so they reflect
     * whatever that feature component holds at the moment of the read.
     */
    override val memberPaymentsRepository: MemberPaymentsRepository
        get() = inAppBillingFeatureApi.memberPaymentsRepository

    override val freeCoinsRepository: FreeCoinsRepository
        get() = inAppBillingFeatureApi.freeCoinsRepository

    override val popupsRepository: PopupsRepository
        get() = popupsFeatureApi.getPopupsRepository()

    /**
     * A new router object is built on each read. It keeps no state of its own, so separate
     * instances behave identically and all of them drive the same Router.
     */
    override val coinsRouter: GetCoinsRouter
        get() = object : GetCoinsRouter {
            // Delegates to Cicerone's Router.exit, which closes the current screen on the shared
            // stack.
            override fun exit() {
                router.exit()
            }

            override fun openInviteFriends() {
                router.navigateTo(Screens.inviteFriendsScreen())
            }

            override fun openDailyRewards() {
                router.navigateTo(Screens.dailyRewardScreen())
            }

            override fun openMyPhotos() {
                router.navigateTo(Screens.myPhotosScreen())
            }

            override fun openWheelFortune() {
                router.navigateTo(Screens.wheelFortuneScreen())
            }

            // Goes through the Context extension instead of the Router, so no Cicerone command is
            // sent from here.
            override fun openGameOfSympathy() {
                context.openGameOfSympathyFromContext()
            }
        }

}
