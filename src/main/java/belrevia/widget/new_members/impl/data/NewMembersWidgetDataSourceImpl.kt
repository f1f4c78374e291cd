/*
 * Keeps a stored status for the new-members home-screen widgets in step with the server and the
 * user's session. On construction it refreshes once on the IO dispatcher. After that it refreshes
 * again on each login, logout, block, favourite-toggle or search-filter-change event from the
 * global news stream. A refresh stops early when no medium or large widget is placed, and writes
 * NeedAuth when there is no token. Otherwise it may show Loading, queries the API with the saved
 * search criteria and stores the mapped result. Each stored change is followed by a widget redraw,
 * and getWidgetDataFlow reads the latest stored status.
 */
package belrevia.widget.new_members.impl.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.glance.appwidget.GlanceAppWidgetManager
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.newmemberswidget.NewMembersWidgetApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LoginEvent
import belrevia.feature.app_events.api.news.LogoutEvent
import belrevia.feature.app_events.api.news.SearchMembersFilterChangedEvent
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaData.ActiveType.OnlineOnly
import belrevia.widget.new_members.api.domain.NewMembersWidgetDataSource
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus
import belrevia.widget.new_members.impl.presentation.large_widget.NewMembersLargeWidget
import belrevia.widget.new_members.impl.presentation.medium_widget.NewMembersMediumWidget
import belrevia.widget.new_members.impl.presentation.newMembersWidgetSafeUpdate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NewMembersWidgetDataSourceImpl(
    private val userAppPreferencesDataSource: UserAppPreferencesDataSource,
    private val apiService: NewMembersWidgetApiService,
    private val searchCriteriaDataSource: SearchCriteriaDataSource,
    private val widgetDataStore: DataStore<NewMembersWidgetStatus>,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val context: Context,
    applicationCoroutineScope: ApplicationCoroutineScope,
    dispatchersProvider: DispatchersProvider,
) : NewMembersWidgetDataSource {

    init {
        // The coroutine runs in the application scope rather than the caller's. Because collect
        // keeps suspending while the news flow stays open, this coroutine runs until that scope is
        // cancelled or the flow completes.
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            updateNewMembersWidgetItems()

            globalNewsDataSource.newsFlow()
                .filter { globalNews ->
                    globalNews is LoginEvent ||
                            globalNews is LogoutEvent ||
                            globalNews is UserBlockNews ||
                            globalNews is SwitchUserFavoriteStatusNews ||
                            globalNews is SearchMembersFilterChangedEvent
                }
                .collect {
                    updateNewMembersWidgetItems()
                }
        }
    }

    override suspend fun updateNewMembersWidgetItems() {
        // Если ни одного виджета не размещено, данные не загружаем
        try {
            val widgetManager = GlanceAppWidgetManager(context)
            val mediumWidgetGlanceIds =
                widgetManager.getGlanceIds(NewMembersMediumWidget::class.java)

            // Large-widget ids are looked up only when no medium widget exists, so the refresh
            // returns only when both lists are empty. If either lookup throws, the catch swallows
            // it and the refresh goes on as if widgets were placed.
            if (mediumWidgetGlanceIds.isEmpty()) {
                val largeWidgetGlanceIds =
                    widgetManager.getGlanceIds(NewMembersLargeWidget::class.java)

                if (largeWidgetGlanceIds.isEmpty()) {
                    return
                }
            }
        } catch (e: Exception) {
            // Если список виджетов получить не удалось, всё равно обновляем данные
        }

        val token = userAppPreferencesDataSource.token
        // Without a token no request is sent. NeedAuth is stored and the widgets are redrawn
        // before returning.
        if (token == null) {
            widgetDataStore.updateData {
                NewMembersWidgetStatus.NeedAuth
            }
            context.newMembersWidgetSafeUpdate()
            return
        }

        val widgetDataStatus = widgetDataStore.data.first()
        // Loading is written only over NeedAuth, NotResult or ServiceError. An existing Success
        // list, or an existing Loading, stays on screen while the request runs.
        if (widgetDataStatus == NewMembersWidgetStatus.NeedAuth ||
            widgetDataStatus is NewMembersWidgetStatus.NotResult ||
            widgetDataStatus is NewMembersWidgetStatus.ServiceError
        ) {
            widgetDataStore.updateData {
                NewMembersWidgetStatus.Loading
            }
            context.newMembersWidgetSafeUpdate()
        }

        val searchCriteria = searchCriteriaDataSource.getSearchCriteriaData()
        val apiResult = toApiResult(
            apiService.searchNewMembers(
                ageFrom = searchCriteria.ageFrom,
                ageTo = searchCriteria.ageTo,
                heightFrom = null,
                hasPhoto = if (searchCriteria.lookPhoto) 2 else 0,
                isOnlineInMinutes = if (searchCriteria.activeType == OnlineOnly) 1 else 0,
            )
        ) {
            it
        }

        when (apiResult) {
            is ApiResult.NetworkError -> {
                widgetDataStore.updateData {
                    // A network failure stores ServiceError with an empty message.
                    NewMembersWidgetStatus.ServiceError("")
                }
            }
            is ApiResult.ServiceError -> {
                widgetDataStore.updateData {
                    // The codes are checked in order. "no_result" stores NotResult with the server
                    // message, and "undefined_member" stores NeedAuth. Any other non-empty code
                    // stores ServiceError. An empty code keeps the current status, so a prior
                    // Success list survives.
                    when {
                        apiResult.code == "no_result" -> NewMembersWidgetStatus.NotResult(
                            apiResult.message
                        )
                        apiResult.code == "undefined_member" -> NewMembersWidgetStatus.NeedAuth
                        apiResult.code.isNotEmpty() -> NewMembersWidgetStatus.ServiceError(
                            apiResult.message
                        )
                        else -> it
                    }
                }
            }
            is ApiResult.Success -> {
                val members = apiResult.data
                val newMembersWidgetItems =
                    members.toWidgetItems(context)
                widgetDataStore.updateData {
                    NewMembersWidgetStatus.Success(newMembersWidgetItems)
                }
            }
            else -> {
            }
        }

        // The redraw runs after every branch, including the result types that store nothing.
        context.newMembersWidgetSafeUpdate()
    }

    /**
     * Suspends for the first value the DataStore emits and returns that single snapshot, not a
     * flow.
     */
    override suspend fun getWidgetDataFlow(): NewMembersWidgetStatus =
        widgetDataStore.data.first()
}
