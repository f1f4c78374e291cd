/*
 * Carries a system message text, kept private with no accessor.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

class ShowSystemMessageNews(private val message: String) : GlobalNewsDataSource.GlobalNews
