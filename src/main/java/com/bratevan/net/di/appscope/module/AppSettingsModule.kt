package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.network.api.CoreNetworkApi
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureComponent
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides

@Module
class AppSettingsModule {

    private var appSettingsFeatureApi: AppSettingsFeatureApi? = null

    // One component for the app: the about-member and about-subscription screens share its
    // subscription repository (the latter reads the relay the former has loaded).
    @Provides
    @Synchronized
    fun provideAppSettingsFeatureApi(dependencies: AppSettingsFeatureDependencies): AppSettingsFeatureApi =
        appSettingsFeatureApi ?: AppSettingsFeatureComponent.create(dependencies).also { appSettingsFeatureApi = it }

    @Provides
    fun provideAppSettingsFeatureDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi
    ): AppSettingsFeatureDependencies = AppSettingsFeatureDependenciesImpl(
        context, coreNetworkApi, coreAppPreferencesApi, myProfileFeatureApi, appEventsFeatureApi
    )
}
