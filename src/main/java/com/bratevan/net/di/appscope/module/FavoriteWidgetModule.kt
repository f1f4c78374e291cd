/*
 * Supplies the favourite-members widget feature with its dependencies from the app-wide Dagger
 * graph. The dependencies object adapts core network, app events, preferences and coroutine
 * infrastructure to the FavoriteMembersWidgetDependencies contract. That same contract is then
 * registered in the BaseDependencies map under its own class key. The widget's
 * DataStore<FavoritesWidgetStatus> is also provided here and fed back in as widgetDataStore, so
 * the widget reads the store that FavoritesWidgetStateDefinition exposes on the Context.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.impl.presentation.AppActivity
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.favoritememberswidget.FavoriteMembersWidgetApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.change_app_locale.api.AppLocaleFeatureApi
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus
import belrevia.feature.widget_favorite_members.impl.data.FavoritesWidgetStateDefinition
import belrevia.feature.widget_favorite_members.impl.di.FavoriteMembersWidgetDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class FavoriteWidgetModule {

    /**
     * The method has no scope annotation, so Dagger builds a fresh anonymous implementation each
     * time it resolves this binding. Members assigned with = are captured once at construction.
     * Members with a getter are looked up again on every read.
     */
    @Provides
    fun provideFavoriteMembersWidgetDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        appLocaleFeatureApi: AppLocaleFeatureApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        favoritesWidgetStatusDataStore: DataStore<FavoritesWidgetStatus>,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider
    ): FavoriteMembersWidgetDependencies =
        object : FavoriteMembersWidgetDependencies {
            override val appContext = context

            // Retrofit.create returns a new service proxy on every read of this property, and each
            // proxy is built from the same shared retrofit instance.
            override val favoriteMembersWidgetApiService: FavoriteMembersWidgetApiService
                get() = coreNetworkApi.retrofit.create(FavoriteMembersWidgetApiService::class.java)
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
            // Only the Class object of the launcher activity is handed over, so the widget never
            // holds a live activity instance.
            override val launcherClass = AppActivity::class.java

            // This is the object that provideFavoritesWidgetStateDataStore returned for this
            // resolution, so the widget works against the same store as any other injector of that
            // unqualified binding.
            override val widgetDataStore = favoritesWidgetStatusDataStore

            override val applicationCoroutineScope = applicationCoroutineScope
            override val dispatchersProvider = dispatchersProvider
            override val userAppPreferencesDataSource: UserAppPreferencesDataSource
                get() = coreAppPreferencesApi.userAppPreferencesDataSource
        }

    /**
     * Dagger adds this entry to a Map<Class<*>, BaseDependencies> keyed by
     * FavoriteMembersWidgetDependencies::class. A second binding with the same key in the graph
     * makes Dagger reject the graph at compile time.
     */
    @Provides
    @IntoMap
    @ClassKey(FavoriteMembersWidgetDependencies::class)
    fun provideBaseDependencies(
        favoriteMembersWidgetDependencies: FavoriteMembersWidgetDependencies
    ): BaseDependencies = favoriteMembersWidgetDependencies

    /**
     * This binding is unqualified, so every DataStore<FavoritesWidgetStatus> requested from this
     * graph resolves to the favourites widget store.
     */
    @Provides
    fun provideFavoritesWidgetStateDataStore(
        context: Context
    ): DataStore<FavoritesWidgetStatus> =
        with(FavoritesWidgetStateDefinition) { context.favoritesWidgetDataStore }
}
