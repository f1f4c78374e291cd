/*
 * Binds GlobalNewsDataSource by reading the globalNewsDataSource property of the injected
 * AppEventsFeatureApi, so consumers receive whatever that feature exposes.
 */
package com.bratevan.net.di.appscope.module

import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

import dagger.Module
import dagger.Provides

@Module
class GlobalNewsModule {

    @Provides
    fun provideGlobalNewsProvider(appEventsFeatureApi: AppEventsFeatureApi): GlobalNewsDataSource =
        appEventsFeatureApi.globalNewsDataSource
}
