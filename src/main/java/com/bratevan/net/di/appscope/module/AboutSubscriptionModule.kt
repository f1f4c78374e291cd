/*
 * Wires the about-subscription feature. One provider adapts the settings API and router into
 * AboutSubscriptionFeatureDependencies, which is published into the BaseDependencies map. Another
 * provider builds the concrete AboutSubscriptionRepository from network, preference, profile and
 * event sources. The dependencies object reads its repository from the settings feature API on
 * each access, not from this module's own repository binding.
 */
package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.app_settings.api.domain.about_subscription.AboutSubscriptionGlobalRouting
import belrevia.feature.app_settings.impl.data.AboutSubscriptionRepositoryImpl
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository
import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class AboutSubscriptionModule {

    @Provides
    fun provideAboutSubscriptionFeatureDependencies(
        router: Router,
        coreNetworkApi: CoreNetworkApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        appSettingsFeatureApi: AppSettingsFeatureApi,
        @Suppress("UNUSED_PARAMETER")
        coreAppPreferencesApi: CoreAppPreferencesApi
    ): AboutSubscriptionFeatureDependencies {
        return object : AboutSubscriptionFeatureDependencies {
            override val subscriptionRepository: AboutSubscriptionRepository
                get() = appSettingsFeatureApi.aboutSubscriptionRepository
            /**
             * A fresh routing object is made on each read, and going back is the only route this
             * feature can request.
             */
            override val globalRouting: AboutSubscriptionGlobalRouting
                get() = object : AboutSubscriptionGlobalRouting {
                    override fun goBack() {
                        router.exit()
                    }
                }
        }
    }


    /**
     * Publishes the dependencies into the multibound map under their interface class, where
     * lookups by that class find them.
     */
    @Provides
    @IntoMap
    @ClassKey(AboutSubscriptionFeatureDependencies::class)
    fun asBaseDependencies(
        dependencies: AboutSubscriptionFeatureDependencies
    ): BaseDependencies = dependencies

    /**
     * No scope is declared, so each injection builds a new repository with its own payments
     * service proxy. The constructor arguments are positional and must stay in this order.
     */
    @Provides
    fun provideAboutSubscriptionRepository(
        coreNetworkApi: CoreNetworkApi,
        userAppPreferencesDataSource: UserAppPreferencesDataSource,
        appEventsFeatureApi: AppEventsFeatureApi,
        myProfileFeatureApi: MyProfileFeatureApi,
    ): AboutSubscriptionRepository {
        return AboutSubscriptionRepositoryImpl(
            coreNetworkApi.altRetrofit.create(MemberPaymentsApiService::class.java),
            userAppPreferencesDataSource,
            myProfileFeatureApi.myProfileDataSource,
            appEventsFeatureApi.globalNewsDataSource
        )
    }
}
