/*
 * Dagger module that constructs the in-app update repository. It passes in data sources taken from
 * feature APIs and an adapter that turns the feature's own Router into calls on the app's Cicerone
 * router. The provider has no scope annotation, so each request builds a new
 * InAppUpdateRepositoryImpl.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.net.presentation.main.Screens
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.inapp_update.api.InAppUpdateRepository
import belrevia.feature.inapp_update.impl.data.InAppUpdateRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class InAppUpdateModule {

    @Provides
    fun provideInAppUpdateRepository(
        inAppEventsFeatureApi: AppEventsFeatureApi,
        context: Context,
        activityManagerFeatureApi: ActivityManagerFeatureApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        router: Router,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope,
    ): InAppUpdateRepository {
        // Each data-source getter is read once here, at construction, so the repository keeps
        // whatever instances those APIs return at that moment.
        return InAppUpdateRepositoryImpl(
            globalNewsDataSource = inAppEventsFeatureApi.globalNewsDataSource,
            context = context,
            activityManagerDataSource = activityManagerFeatureApi.getActivityManagerDataSource(),
            persistentAppPreferencesDataSource = coreAppPreferencesApi.persistentAppPreferencesDataSource,
            router = object : belrevia.feature.inapp_update.api.Router {
                override fun openForceUpdateScreen() {
                    // Cicerone's newRootScreen clears the back stack and makes the force update
                    // screen its only entry, so the user cannot navigate back past it.
                    router.newRootScreen(Screens.forceUpdateScreen())
                }
            },
            dispatchersProvider = dispatchersProvider,
            applicationCoroutineScope = applicationCoroutineScope,
        )
    }
}
