/*
 * Builds the device info feature in two steps: four app-level inputs (Context, CoreNetworkApi,
 * ServerDrivenAppConfigFeatureApi and an ApplicationCoroutineScope) are wrapped in
 * DeviceInfoDependenciesImpl, and that object is passed to
 * DeviceInfoFeatureComponent.createComponent, whose return value serves as the
 * DeviceInfoFeatureApi.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureComponent
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureDependencies
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi

import dagger.Module
import dagger.Provides

@Module
class DeviceInfoModule {

    /**
     * createComponent runs on each resolution of this binding.
     */
    @Provides
    fun provideDeviceInfoFeatureApi(dependencies: DeviceInfoFeatureDependencies): DeviceInfoFeatureApi =
        DeviceInfoFeatureComponent.createComponent(dependencies)

    /**
     * The four values go to the impl in the same order they are declared here.
     */
    @Provides
    fun provideDeviceInfoFeatureDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        serverDrivenAppConfigFeatureApi: ServerDrivenAppConfigFeatureApi,
        coroutineScope: ApplicationCoroutineScope
    ): DeviceInfoFeatureDependencies =
        DeviceInfoDependenciesImpl(context, coreNetworkApi, serverDrivenAppConfigFeatureApi, coroutineScope)
}
