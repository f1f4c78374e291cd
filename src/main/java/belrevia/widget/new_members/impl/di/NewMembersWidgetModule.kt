/*
 * Supplies the feature's two bindings: the data source is built from eight inputs that Dagger
 * takes from NewMembersWidgetDependencies, and the worker factory is built on top of that data
 * source, so asking for the factory first creates a data source.
 */
package belrevia.widget.new_members.impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.newmemberswidget.NewMembersWidgetApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.widget.new_members.api.NewMembersWidgetUpdateWorkerFactory
import belrevia.widget.new_members.api.domain.NewMembersWidgetDataSource
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus
import belrevia.widget.new_members.impl.data.NewMembersWidgetDataSourceImpl
import dagger.Module
import dagger.Provides

@Module
class NewMembersWidgetModule {

    @Provides
    fun provideNewMembersWidgetDataSource(
        userAppPreferencesDataSource: UserAppPreferencesDataSource,
        apiService: NewMembersWidgetApiService,
        searchCriteriaDataSource: SearchCriteriaDataSource,
        widgetDataStore: DataStore<NewMembersWidgetStatus>,
        globalNewsDataSource: GlobalNewsDataSource,
        context: Context,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider
    ): NewMembersWidgetDataSource {
        // Named arguments tie each dependency to its constructor parameter, so a reordered
        // constructor signature cannot mix them up without a compile error.
        return NewMembersWidgetDataSourceImpl(
            userAppPreferencesDataSource = userAppPreferencesDataSource,
            apiService = apiService,
            searchCriteriaDataSource = searchCriteriaDataSource,
            widgetDataStore = widgetDataStore,
            globalNewsDataSource = globalNewsDataSource,
            context = context,
            applicationCoroutineScope = applicationCoroutineScope,
            dispatchersProvider = dispatchersProvider
        )
    }

    /**
     * Gets its data source from provideNewMembersWidgetDataSource above; since neither provider is
     * scoped, every factory request also builds a fresh data source.
     */
    @Provides
    fun provideNewMembersWidgetUpdateWorkerFactory(
        newMembersWidgetDataSource: NewMembersWidgetDataSource,
    ): NewMembersWidgetUpdateWorkerFactory {
        return NewMembersWidgetUpdateWorkerFactory(
            newMembersWidgetDataSource = newMembersWidgetDataSource
        )
    }
}
