/*
 * Lists what the host app must supply to build the widget feature component; Dagger treats each
 * property as a binding available to the module's providers.
 */
package belrevia.feature.widget_favorite_members.impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.favoritememberswidget.FavoriteMembersWidgetApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus

interface FavoriteMembersWidgetDependencies : BaseDependencies {
    /**
     * Persisted widget status store, passed unchanged into the data source.
     */
    val widgetDataStore: DataStore<FavoritesWidgetStatus>
    val globalNewsDataSource: GlobalNewsDataSource
    val applicationCoroutineScope: ApplicationCoroutineScope
    val dispatchersProvider: DispatchersProvider
    /**
     * Passed to the scoped data source, which lives as long as the component.
     */
    val appContext: Context
    val favoriteMembersWidgetApiService: FavoriteMembersWidgetApiService
    val userAppPreferencesDataSource: UserAppPreferencesDataSource
    val launcherClass: Class<*>
}
