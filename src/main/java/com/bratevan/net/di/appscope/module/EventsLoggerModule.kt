/*
 * Builds the events logger feature: a Context, a CoreAppPreferencesApi and a MyProfileFeatureApi
 * go into EventsLoggerDependenciesImpl, and those dependencies are handed to
 * EventsLoggerFeatureComponent.createComponent to produce the EventsLoggerFeatureApi.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.feature.event_logging.api.EventsLoggerFeatureApi
import belrevia.feature.event_logging.impl.di.EventsLoggerFeatureComponent
import belrevia.feature.event_logging.impl.di.EventsLoggerFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides

@Module
class EventsLoggerModule {

    @Provides
    fun provideEventLoggerFeatureApi(dependencies: EventsLoggerFeatureDependencies): EventsLoggerFeatureApi =
        EventsLoggerFeatureComponent.createComponent(dependencies)

    /**
     * The impl takes its arguments by position in a different order from this method's parameters:
     * profile API second, preferences API third.
     */
    @Provides
    fun provideEventsLoggerFeatureDependencies(
        context: Context,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        myProfileFeatureApi: MyProfileFeatureApi
    ): EventsLoggerFeatureDependencies =
        EventsLoggerDependenciesImpl(context, myProfileFeatureApi, coreAppPreferencesApi)
}
