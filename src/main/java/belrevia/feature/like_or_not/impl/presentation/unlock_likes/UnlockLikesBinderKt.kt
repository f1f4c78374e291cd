/*
 * Maps each of the three unlock-likes view events to one store intent. The when is an expression
 * and must be exhaustive, so a new Event case fails to compile until it is mapped here.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes

import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesStore

val eventToIntent: (UnlockLikesView.Event) -> UnlockLikesStore.Intent? = { event ->
    when(event) {
        UnlockLikesView.Event.ClickCloseButton -> UnlockLikesStore.Intent.Exit
        UnlockLikesView.Event.ClickGetAbonementButton -> UnlockLikesStore.Intent.GetAbonement
        UnlockLikesView.Event.ClickGetLikesButton -> UnlockLikesStore.Intent.PayLikes
    }
}
