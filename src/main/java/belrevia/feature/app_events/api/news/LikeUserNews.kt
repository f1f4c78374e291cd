/*
 * Reports a user's LikeStatus, and an equal id and status make two items equal.
 */
package belrevia.feature.app_events.api.news

import belrevia.core.utils.domain.models.LikeStatus
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class LikeUserNews(
    val userId: Int,
    val likeStatus: LikeStatus
) : GlobalNewsDataSource.GlobalNews
