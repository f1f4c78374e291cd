package belrevia.feature.app_events.api.news

import belrevia.core.utils.domain.models.review.ReviewData
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * reviewData is null when the review is asked for from the app itself, not by the server.
 */
class ShowInAppReviewNews(val reviewData: ReviewData?) : GlobalNewsDataSource.GlobalNews
