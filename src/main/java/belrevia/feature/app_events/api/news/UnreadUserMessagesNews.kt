/*
 * Reports an unread message count tied to one user id.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class UnreadUserMessagesNews(
    val userId: Int,
    val count: Int
) : GlobalNewsDataSource.GlobalNews
