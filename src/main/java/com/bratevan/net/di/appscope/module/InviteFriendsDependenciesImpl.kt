/*
 * Implements InviteFriendsDependencies by handing app-level objects to the invite-friends feature,
 * forwarding most calls to the profile and billing feature APIs.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class InviteFriendsDependenciesImpl(
    private val context: Context,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val inAppBillingFeatureApi: InAppBillingFeatureApi,
    private val dispatchersProvider: DispatchersProvider,
    private val router: Router
) : InviteFriendsDependencies {

    override fun getDispatchersProvider(): DispatchersProvider {
        return dispatchersProvider
    }

    /**
     * Reads the data source from the profile API on each call rather than holding its own
     * reference.
     */
    override fun getMyProfileDataSource(): MyProfileDataSource {
        return myProfileFeatureApi.myProfileDataSource
    }

    // A new router is created on every call
    override fun getInviteFriendsRouter(): InviteFriendsRouter {
        return inviteFriendsRouter(router)
    }

    /**
     * Forwards to the billing API on each call, so whatever that property returns at the time is
     * passed straight through.
     */
    override fun getFreeCoinsRepository(): FreeCoinsRepository {
        return inAppBillingFeatureApi.freeCoinsRepository
    }
}
