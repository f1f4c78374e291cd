/*
 * Reports that new messages from the given user were read.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class ReadNewMessagesFromUserNews(val userId: Int) : GlobalNewsDataSource.GlobalNews
