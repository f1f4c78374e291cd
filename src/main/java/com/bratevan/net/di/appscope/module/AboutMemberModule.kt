/*
 * Builds the dependency set for the about-member feature by adapting app-level feature APIs, the
 * shared router and the network API into one AboutMemberFeatureDependencies object. That object is
 * then published into the app's BaseDependencies map under its own interface class. Every member
 * of the object is a getter, so each read goes back to the API it forwards to instead of holding a
 * copy. Navigation requests from the feature come back through the routing object, which turns
 * them into router calls, a static analytics switch or an activity launch.
 */
package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.ui.activities.settings.CouponActivateActivity_
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.core.network.api.member_profile.MemberProfileApiService
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.about_member.AboutMemberGlobalRouting
import belrevia.feature.app_settings.impl.domain.about_member.di.AboutMemberFeatureDependencies
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class AboutMemberModule {

    /**
     * No scope is declared, so Dagger runs this for each injection and hands out a new anonymous
     * adapter each time. The arguments are captured and read only when a member is called.
     */
    @Provides
    fun provideAboutMemberFeatureDependencies(
        activityManagerFeatureApi: ActivityManagerFeatureApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        appSettingsFeatureApi: AppSettingsFeatureApi,
        router: Router,
        coreNetworkApi: CoreNetworkApi
    ): AboutMemberFeatureDependencies {
        return object : AboutMemberFeatureDependencies {
            override fun aboutSubscriptionRepository(): AboutSubscriptionRepository
                = appSettingsFeatureApi.aboutSubscriptionRepository
            override fun inAppBillingRepository(): InAppBillingRepository
                = inAppBillingFeatureApi.inAppBillingRepository
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            /**
             * Calls Retrofit create on the alternate instance on every read, so each access yields
             * a new service proxy. Callers that need the same one should keep the result.
             */
            override val memberProfileApiService: MemberProfileApiService
                get() = coreNetworkApi
                    .altRetrofit
                    .create(MemberProfileApiService::class.java)
            /**
             * A new routing object is built on each read. It holds no state of its own, only the
             * captured router and activity manager API.
             */
            override val aboutMemberGlobalRouting: AboutMemberGlobalRouting
                get() = object : AboutMemberGlobalRouting {
                    override fun goBack() {
                        router.exit()
                    }

                    // Only turns analytics off; nothing here turns it back on.
                    override fun disableAnalytics() {
                        BrateVanApplication.setAnalyticsEnabled(false)
                    }

                    override fun openAboutSubscription() {
                        router.navigateTo(Screens.aboutSubscriptionScreen())
                    }

                    // Launches the coupon screen as a separate activity, started from whatever
                    // activity is current. When no activity is current, the request is dropped
                    // without any signal.
                    override fun openCouponActivation() {
                        activityManagerFeatureApi
                            .activityManagerDataSource
                            .currentActivity
                            ?.let {
                                CouponActivateActivity_.intent(it).start()
                            }
                    }
                }
            override val memberPaymentsApiService: MemberPaymentsApiService
                get() = coreNetworkApi
                    .altRetrofit
                    .create(
                        MemberPaymentsApiService::class.java
                    )
            override val appSettingsDataSource: AppSettingsDataSource
                get() = appSettingsFeatureApi.appSettingsDataSource
        }
    }

    /**
     * Adds the same object to the multibound map keyed by AboutMemberFeatureDependencies::class,
     * so code that looks dependencies up by class finds it. A second binding with this key would
     * fail at compile time.
     */
    @Provides
    @IntoMap
    @ClassKey(AboutMemberFeatureDependencies::class)
    fun asBaseDependencies(dependencies: AboutMemberFeatureDependencies): BaseDependencies = dependencies
}
