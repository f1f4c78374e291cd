package belrevia.feature.inapp_review.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import kotlinx.coroutines.flow.Flow

/**
 * The app review: feedback on the in-app rating dialog, the review text, and the store's own
 * review flow. The Flow calls are cold and send their request on collection.
 */
interface InAppReviewDataSource {

    fun saveReviewFeedback(
        rating: Int?,
        status: MemberProfileApiServiceV2.ReviewStatus,
        id: Int
    ): Flow<ApiResult<Unit>>

    /** Sends the review text for the review alert id. */
    fun sendReview(id: Int, message: String): Flow<ApiResult<Unit>>

    /** With no review alert, the text goes to support. */
    fun createReview(message: String): Flow<ApiResult<Unit>>

    /** The rating was high: the dialog closes and the store's review flow starts. */
    fun launchStoreReviewFlow()

    /** A review is about to be asked for: the store's review data is fetched ahead. */
    fun onShowInAppReviewNews()
}
