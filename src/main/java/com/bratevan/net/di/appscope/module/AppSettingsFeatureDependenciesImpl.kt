/*
 * Adapts the app-scope network, preferences, profile and events APIs to the contract the app
 * settings feature declares, so the feature gets all its services through one object. Each method
 * forwards to one of the constructor's APIs every time it is called, and nothing is cached between
 * calls.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class AppSettingsFeatureDependenciesImpl(
    private val context: Context,
    private val coreNetworkApi: CoreNetworkApi,
    private val coreAppPreferencesApi: CoreAppPreferencesApi,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val appEventsFeatureApi: AppEventsFeatureApi
) : AppSettingsFeatureDependencies {
    /**
     * Builds a Retrofit proxy from altRetrofit on each call, so two calls give two separate
     * service objects that share the same Retrofit configuration.
     */
    override fun getSettingsApiService(): SettingsApiService
        = coreNetworkApi.altRetrofit.create(SettingsApiService::class.java)

    override fun getGlobalNewsDataSource(): GlobalNewsDataSource
        = appEventsFeatureApi.globalNewsDataSource

    override fun getMyProfileDataSource(): MyProfileDataSource
        = myProfileFeatureApi.myProfileDataSource

    override fun getUserAppPreferencesDataSource(): UserAppPreferencesDataSource
        = coreAppPreferencesApi.userAppPreferencesDataSource

    /**
     * Follows the same pattern as getSettingsApiService and builds a fresh proxy from the same
     * altRetrofit on each call.
     */
    override fun getMemberPaymentsApiService(): MemberPaymentsApiService
        = coreNetworkApi.altRetrofit
            .create(MemberPaymentsApiService::class.java)

}
