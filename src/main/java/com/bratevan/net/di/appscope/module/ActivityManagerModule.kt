/*
 * Supplies the activity-manager feature to the object graph. One method assembles its dependency
 * bundle from a context, app preferences and app events. The other registers that bundle with
 * ActivityManagerFeatureComponentHolder and then reads the feature API back from the holder.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureComponentHolder
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureDependencies
import belrevia.feature.app_events.api.AppEventsFeatureApi

import dagger.Module
import dagger.Provides

@Module
class ActivityManagerModule {

    @Provides
    fun provideActivityManagerFeatureApi(dependencies: ActivityManagerFeatureDependencies): ActivityManagerFeatureApi {
        // init must come before get, because get reads from the holder that init has just been
        // given these dependencies.
        ActivityManagerFeatureComponentHolder.init(dependencies)
        return ActivityManagerFeatureComponentHolder.get()
    }

    @Provides
    fun provideActivityManagerFeatureDependencies(
        context: Context,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        appEventsFeatureApi: AppEventsFeatureApi
    ): ActivityManagerFeatureDependencies =
        ActivityManagerFeatureDependenciesImpl(context, coreAppPreferencesApi, appEventsFeatureApi)
}
