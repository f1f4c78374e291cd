/*
 * Reports whether quarantine is on or off as GlobalNews.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class QuarantineNews(
    val inQuarantine: Boolean
) : GlobalNewsDataSource.GlobalNews
