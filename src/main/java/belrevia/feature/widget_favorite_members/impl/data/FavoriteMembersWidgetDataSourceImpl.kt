/*
 * Keeps a stored status for the favorite-members home-screen widgets in step with the server, then
 * asks the widgets to redraw. Construction starts a coroutine that refreshes once, then again on
 * every login, logout, user-block or favorite-switch event. A refresh writes the DataStore, which
 * is the state shared with loadWidgetStatus, and only then calls updateWidgetsSafely so the
 * widgets render the new value. Without a stored token no request is sent and the status becomes
 * NeedAuth.
 */
package belrevia.feature.widget_favorite_members.impl.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.glance.appwidget.GlanceAppWidgetManager
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.favoritememberswidget.FavoriteMembersWidgetApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LoginEvent
import belrevia.feature.app_events.api.news.LogoutEvent
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus
import belrevia.feature.widget_favorite_members.impl.domain.FavoriteMembersWidgetDataSource
import belrevia.feature.widget_favorite_members.impl.presentation.large.FavoriteMembersLargeWidget
import belrevia.feature.widget_favorite_members.impl.presentation.medium.FavoriteMembersMediumWidget
import belrevia.feature.widget_favorite_members.impl.presentation.updateWidgetsSafely
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements the widget data source; all status changes go through widgetDataStore.updateData, so
 * callers only read the status back through loadWidgetStatus.
 */
class FavoriteMembersWidgetDataSourceImpl(
    private val apiService: FavoriteMembersWidgetApiService,
    private val userAppPreferencesDataSource: UserAppPreferencesDataSource,
    private val widgetDataStore: DataStore<FavoritesWidgetStatus>,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
    private val dispatchersProvider: DispatchersProvider,
    private val context: Context,
) : FavoriteMembersWidgetDataSource {

    override suspend fun updateFavoriteWidgetItems() {
        // Skip the update when no widget is placed; on lookup failure update anyway
        val needUpdate = try {
            val manager = GlanceAppWidgetManager(context)
            val instances = manager.getGlanceIds(FavoriteMembersMediumWidget::class.java).isNotEmpty() ||
                    manager.getGlanceIds(FavoriteMembersLargeWidget::class.java).isNotEmpty()
            instances
        } catch (e: Exception) {
            true
        }
        if (!needUpdate) return

        // A missing token means no request can be made, so the widget is told to ask for sign-in.
        if (userAppPreferencesDataSource.token == null) {
            widgetDataStore.updateData { FavoritesWidgetStatus.NeedAuth }
            context.updateWidgetsSafely()
        } else {
            // Loading is shown only when the stored status is NeedAuth, NotResult or ServiceError;
            // a previous Success (or Loading) stays on screen while the request runs.
            val currentState = widgetDataStore.data.first()
            if (currentState == FavoritesWidgetStatus.NeedAuth ||
                currentState is FavoritesWidgetStatus.NotResult ||
                currentState is FavoritesWidgetStatus.ServiceError
            ) {
                widgetDataStore.updateData { FavoritesWidgetStatus.Loading }
                context.updateWidgetsSafely()
            }

            // The identity mapper keeps the response body as is for toWidgetItems.
            val result = apiService.getWidgetMembers().toApiResult { it }
            when (result) {
                is ApiResult.Success -> {
                    val uiItems = result.data.toWidgetItems(context)
                    widgetDataStore.updateData {
                        FavoritesWidgetStatus.Success(uiItems)
                    }
                }
                is ApiResult.ServiceError -> {
                    // Chooses by error code: "no_result" gives NotResult(message),
                    // "undefined_member" gives NeedAuth, any other non-empty code gives
                    // ServiceError(message), and an empty code keeps whatever status is stored
                    // now.
                    widgetDataStore.updateData { currentState ->
                        when {
                            result.code == "no_result" ->
                                FavoritesWidgetStatus.NotResult(result.message)
                            result.code == "undefined_member" ->
                                FavoritesWidgetStatus.NeedAuth
                            result.code.isNotEmpty() ->
                                FavoritesWidgetStatus.ServiceError(result.message)
                            else ->
                                currentState
                        }
                    }
                }
                is ApiResult.NetworkError -> {
                    // A network failure is stored as ServiceError with an empty message, so a
                    // later refresh will show Loading again.
                    widgetDataStore.updateData {
                        FavoritesWidgetStatus.ServiceError("")
                    }
                }
                else -> {}
            }
            // Redraws after every request outcome, even when the stored status did not change.
            context.updateWidgetsSafely()
        }
    }

    /**
     * Suspends until the DataStore yields its current value and returns that one snapshot.
     */
    override suspend fun loadWidgetStatus(): FavoritesWidgetStatus = widgetDataStore.data.first()

    init {
        // Runs on the application scope, so it outlives any screen; the first refresh finishes
        // before events start being collected.
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            updateFavoriteWidgetItems()
            // Only these four event types can change what the widget should show, so other news is
            // ignored.
            globalNewsDataSource.newsFlow().filter {
                it is LoginEvent ||
                        it is LogoutEvent ||
                        it is UserBlockNews ||
                        it is SwitchUserFavoriteStatusNews
            }.collect {
                updateFavoriteWidgetItems()
            }
        }
    }
}
