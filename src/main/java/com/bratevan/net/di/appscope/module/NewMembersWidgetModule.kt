/*
 * Provides the new-members widget with its DataStore and a NewMembersWidgetDependencies object,
 * which is also registered in the BaseDependencies map under its own class. The DataStore provider
 * runs first, as an argument of the dependencies provider. The resulting store is captured and
 * returned unchanged by widgetDataStore().
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import androidx.datastore.core.DataStore

import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.impl.presentation.AppActivity

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.newmemberswidget.NewMembersWidgetApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import belrevia.widget.new_members.api.domain.MembersWidgetState
import belrevia.widget.new_members.api.domain.MembersWidgetStateDefinition
import belrevia.widget.new_members.impl.di.NewMembersWidgetDependencies

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class NewMembersWidgetModule {
    /**
     * Unscoped, but the store comes from the process-wide dataStore delegate, so every injection
     * of DataStore<MembersWidgetState> gets the same store.
     */
    @Provides
    fun provideFavoritesWidgetStatusDataStore(
        context: Context
    ): DataStore<MembersWidgetState> = with(MembersWidgetStateDefinition) { context.newMembersWidgetDataStore }

    @Provides
    fun provideFavoriteMembersWidgetDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        searchCriteriaFeatureApi: SearchCriteriaFeatureApi,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        favoritesWidgetStatusDataStore: DataStore<MembersWidgetState>,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider
    ): NewMembersWidgetDependencies {
        // Inside the object the bare names would refer to its own properties, so the arguments are captured here.
        val capturedContext = context
        val capturedFavoritesWidgetStatusDataStore = favoritesWidgetStatusDataStore
        val capturedDispatchersProvider = dispatchersProvider
        val capturedApplicationCoroutineScope = applicationCoroutineScope
        // Besides the captured values, apiService, globalNewsDataSource,
        // userAppPreferencesDataSource and searchCriteriaDataSource each go back to their feature
        // API on every call.
        return object : NewMembersWidgetDependencies {
            override fun context(): Context
                = capturedContext

            /**
             * Retrofit.create builds a new proxy for the interface on every call, so callers get a
             * different NewMembersWidgetApiService instance each time. Each proxy uses the base
             * URL, client and converters configured on that retrofit instance.
             */
            override fun apiService(): NewMembersWidgetApiService
                = coreNetworkApi.retrofit.create(NewMembersWidgetApiService::class.java)

            override fun widgetDataStore(): DataStore<MembersWidgetState>
                = capturedFavoritesWidgetStatusDataStore

            override fun globalNewsDataSource(): GlobalNewsDataSource
                = appEventsFeatureApi.globalNewsDataSource

            override fun dispatchersProvider(): DispatchersProvider
                = capturedDispatchersProvider

            override fun applicationCoroutineScope(): ApplicationCoroutineScope
                = capturedApplicationCoroutineScope

            override fun userAppPreferencesDataSource(): UserAppPreferencesDataSource
                = coreAppPreferencesApi.userAppPreferencesDataSource

            override fun searchCriteriaDataSource(): SearchCriteriaDataSource
                = searchCriteriaFeatureApi.criteriaDataSource

            /**
             * Returned as Class<*>, so the widget's dependency interface names no type from the
             * app module while the widget code still receives AppActivity's class.
             */
            override fun receiverClass(): Class<*>
                = AppActivity::class.java
        }
    }

    /**
     * Map contribution keyed by NewMembersWidgetDependencies::class. Consumers looking up the
     * widget's dependencies by class in the BaseDependencies map get an object built by
     * provideFavoriteMembersWidgetDependencies.
     */
    @Provides
    @IntoMap
    @ClassKey(NewMembersWidgetDependencies::class)
    fun asNewMembersWidgetBaseDependencies(newMembersWidgetDependencies: NewMembersWidgetDependencies): BaseDependencies =
        newMembersWidgetDependencies
}
