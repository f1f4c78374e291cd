/*
 * Messages for the in-app review store: showing or hiding the prompt, moving into the review step,
 * and editing its rating or message text.
 */
package belrevia.feature.inapp_review.api.domain.in_app_review_store

sealed class Msg {

    data class Show(val id: Int?, val allowSkip: Boolean) : Msg()

    data object Hide : Msg()

    data object GoToReview : Msg()

    data class ChangeRating(val rating: Int) : Msg()

    data class ChangeMessage(val message: String) : Msg()

    data class UpdateReviewStep(val step: InAppReviewStore.State.Step.Review) : Msg()
}
