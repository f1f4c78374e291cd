/*
 * Wraps an AnalyticsEvent as a GlobalNews item, compared by identity, not contents.
 */
package belrevia.feature.app_events.api.news

import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

class AnalyticsEventNews(
    val analyticsEvent: AnalyticsEvent
) : GlobalNewsDataSource.GlobalNews
