package belrevia.feature.inapp_review.impl.presentation

import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore

/**
 * События для отображения диалога с оценкой приложения
 * */
sealed class Event {
    /** Диалог показан */
    data object Showed : Event()

    /** Изменить текст отзыва */
    data class ChangeMessage(val message: String) : Event()

    /** Изменить рейтинг */
    data class ChangeRating(val rating: Int) : Event()

    /** Выбрать позже */
    data object Later : Event()

    /** Выбрать закрыть */
    data object Close : Event()

    /** Нажать кнопку отправки отзыва */
    data object SendMessage : Event()
    /** Нажать кнопку отправки рейтинга */
    data object SendRating : Event()
}

/** Маппер событий в интенты */
internal val eventToIntent = { event: Event ->
    when (event) {
        is Event.ChangeMessage -> InAppReviewStore.Intent.ChangeReviewMessage(message = event.message)
        is Event.ChangeRating -> InAppReviewStore.Intent.ChangeRating(rating = event.rating)
        // No else branch, so adding an Event subclass without a mapping here is a compile error.
        Event.Close -> InAppReviewStore.Intent.Close
        Event.Later -> InAppReviewStore.Intent.Later
        // Send events become confirm intents. SendMessage confirms the review text and SendRating
        // confirms the rating. The names differ, so match them by meaning.
        Event.SendMessage -> InAppReviewStore.Intent.ConfirmReviewText
        Event.SendRating -> InAppReviewStore.Intent.ConfirmRating
        Event.Showed -> InAppReviewStore.Intent.Showed
    }
}
