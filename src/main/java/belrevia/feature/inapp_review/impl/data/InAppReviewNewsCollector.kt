package belrevia.feature.inapp_review.impl.data

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ShowInAppReviewNews
import belrevia.feature.inapp_review.api.domain.InAppReviewDataSource
import kotlinx.coroutines.flow.filter

internal class InAppReviewNewsCollector(
    private val newsSource: GlobalNewsDataSource,
    private val reviewDataSource: InAppReviewDataSource,
) {


    /**
     * Подписаться на новости и на каждую новость о показе оценки приложения
     * передать её в источник данных оценки
     * */
    suspend fun collectReviews() {
        // Suspends for as long as observeNews() keeps emitting. Collection stops only when the
        // flow completes or the calling coroutine is cancelled.
        newsSource.newsFlow()
            .filter {
                // Only the fact of the news is passed on, not its contents, so each matching item
                // triggers exactly one call.
                it is ShowInAppReviewNews
            }
            .collect { reviewDataSource.onShowInAppReviewNews() }
    }
}
