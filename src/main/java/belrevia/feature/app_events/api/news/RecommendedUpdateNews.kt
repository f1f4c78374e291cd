package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * interval is the time in milliseconds that must pass between two update prompts.
 */
data class RecommendedUpdateNews(val interval: Long) : GlobalNewsDataSource.GlobalNews
