/*
 * Reports a sent gift, tied to the given user id.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class SentGiftNews(val userId: Int) : GlobalNewsDataSource.GlobalNews
