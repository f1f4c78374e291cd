/*
 * Declares the Dagger bindings for the invite-friends dependencies. One method builds an
 * InviteFriendsDependencies from five injected objects. A second method republishes that same
 * object as a BaseDependencies entry in a map keyed by the InviteFriendsDependencies class.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class InviteFriendsModule {

    /**
     * Builds a new InviteFriendsDependenciesImpl on each call, passing the five values
     * positionally in the order they are received.
     */
    @Provides
    fun provideInviteFriendsFeatureDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        dispatchersProvider: DispatchersProvider,
        router: Router
    ): InviteFriendsDependencies = InviteFriendsDependenciesImpl(
        context, myProfileFeatureApi, inAppBillingFeatureApi, dispatchersProvider, router
    )

    /**
     * Returns its argument unchanged. The upcast compiles only because InviteFriendsDependencies
     * is a BaseDependencies.
     */
    @Provides
    @IntoMap
    @ClassKey(InviteFriendsDependencies::class)
    fun provideInviteFriendsFeatureDependenciesIntoMap(dependencies: InviteFriendsDependencies): BaseDependencies =
        dependencies
}
