package belrevia.feature.widget_favorite_members.impl.domain

import belrevia.feature.widget_favorite_members.api.domain.models.FavoritesWidgetStatus

/**
 * The favourite members widget's data: the stored status it draws and the refresh from the
 * backend.
 */
interface FavoriteMembersWidgetDataSource {

    suspend fun updateFavoriteWidgetItems()

    suspend fun loadWidgetStatus(): FavoritesWidgetStatus

    suspend fun refreshData() = updateFavoriteWidgetItems()

    suspend fun fetchStatus(): FavoritesWidgetStatus = loadWidgetStatus()
}
