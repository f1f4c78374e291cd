/*
 * Builds the device accounts feature: a Context and an ActivityManagerFeatureApi go into
 * DeviceAccountsDependenciesImpl, and those dependencies are used to set up
 * DeviceAccountsFeatureComponentHolder, from which the DeviceAccountsFeatureApi is then read.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.device_accounts.api.DeviceAccountsFeatureApi
import belrevia.feature.device_accounts.impl.di.DeviceAccountsFeatureComponentHolder
import belrevia.feature.device_accounts.impl.di.DeviceAccountsFeatureDependencies

import dagger.Module
import dagger.Provides

@Module
class DeviceAccountsModule {

    @Provides
    fun provideDeviceAccountsFeatureApi(dependencies: DeviceAccountsFeatureDependencies): DeviceAccountsFeatureApi {
        // init runs before get, so the holder has received the dependencies when the API is read;
        // each resolution repeats both calls.
        DeviceAccountsFeatureComponentHolder.init(dependencies)
        return DeviceAccountsFeatureComponentHolder.get()
    }

    @Provides
    fun provideDeviceAccountsFeatureDependencies(
        context: Context,
        activityManagerFeatureApi: ActivityManagerFeatureApi
    ): DeviceAccountsFeatureDependencies = DeviceAccountsDependenciesImpl(context, activityManagerFeatureApi)
}
