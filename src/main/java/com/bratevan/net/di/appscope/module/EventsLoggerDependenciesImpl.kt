/*
 * Supplies the events-logger feature with three things through getter methods: the Context, the
 * profile data source and the persistent app preferences source.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.event_logging.impl.di.EventsLoggerFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class EventsLoggerDependenciesImpl(
    private val context: Context,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val coreAppPreferencesApi: CoreAppPreferencesApi
) : EventsLoggerFeatureDependencies {
    override fun getContext() = context
    /**
     * Both sources are looked up on their feature APIs at every call, so this object caches
     * nothing.
     */
    override fun getMyProfileDataSource(): MyProfileDataSource
        = myProfileFeatureApi.myProfileDataSource
    override fun getPersistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource
        = coreAppPreferencesApi.persistentAppPreferencesDataSource
}
