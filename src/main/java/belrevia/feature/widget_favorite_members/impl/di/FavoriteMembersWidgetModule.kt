/*
 * Tells Dagger how to build the widget feature's data source and update worker factory from the
 * external dependencies. Both bindings are @PerFeature, so one component holds one data source,
 * and the worker factory wraps that same instance rather than a separate one.
 */
package belrevia.feature.widget_favorite_members.impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.favoritememberswidget.FavoriteMembersWidgetApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetUpdateWorkerFactory
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus
import belrevia.feature.widget_favorite_members.impl.data.FavoriteMembersWidgetDataSourceImpl
import belrevia.feature.widget_favorite_members.impl.domain.FavoriteMembersWidgetDataSource
import dagger.Module
import dagger.Provides

@Module
internal class FavoriteMembersWidgetModule {

    @PerFeature
    @Provides
    fun provideDataSource(
        favoriteMembersWidgetApiService: FavoriteMembersWidgetApiService,
        userAppPreferencesDataSource: UserAppPreferencesDataSource,
        widgetDataStore: DataStore<FavoritesWidgetStatus>,
        globalNewsDataSource: GlobalNewsDataSource,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchers: DispatchersProvider,
        appContext: Context
    ): FavoriteMembersWidgetDataSource = FavoriteMembersWidgetDataSourceImpl(
        favoriteMembersWidgetApiService,
        userAppPreferencesDataSource,
        widgetDataStore,
        globalNewsDataSource,
        applicationCoroutineScope,
        dispatchers,
        appContext)

    @PerFeature
    @Provides
    fun provideUpdateWorkerFactory(
        favoriteMembersWidgetDataSource: FavoriteMembersWidgetDataSource,
    ): FavoriteMembersWidgetUpdateWorkerFactory = FavoriteMembersWidgetUpdateWorkerFactory(favoriteMembersWidgetDataSource)

}
