package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * fullUpdate asks for the whole profile to be reloaded, not only its counters and state.
 */
data class NeedUpdateMyProfileDataNews(val fullUpdate: Boolean = false) : GlobalNewsDataSource.GlobalNews
