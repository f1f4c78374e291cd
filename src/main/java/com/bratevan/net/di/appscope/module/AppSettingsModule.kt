/*
 * Dagger module that wires the app settings feature. One method builds
 * AppSettingsFeatureDependencies from five app-level bindings, and the other turns those
 * dependencies into the feature API through AppSettingsFeatureComponent.create.
 */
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

    @Provides
    fun provideAppSettingsFeatureApi(dependencies: AppSettingsFeatureDependencies): AppSettingsFeatureApi =
        AppSettingsFeatureComponent.create(dependencies)

    /**
     * Constructs a new AppSettingsFeatureDependenciesImpl on every call and passes the five
     * arguments in the order received; the method has no scope annotation.
     */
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
