/*
 * Holds the screen model, which wraps UnlockLikesUiData, and the three click events the screen
 * sends.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes

class UnlockLikesView {

    data class Model(
        val unlockLikesUiData: UnlockLikesUiData
    )

    sealed class Event {
        object ClickCloseButton : Event()

        object ClickGetAbonementButton : Event()

        object ClickGetLikesButton : Event()
    }
}
