/*
 * Reports a favorite status change, keyed by username rather than numeric id.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class SwitchUserFavoriteStatusNews(
    val username: String,
    val isFavorite: Boolean
) : GlobalNewsDataSource.GlobalNews
