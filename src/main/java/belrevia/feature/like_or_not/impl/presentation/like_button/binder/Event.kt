/*
 * Lists the inputs LikeButton passes to LikeButtonBinder. Init carries the profile and starting
 * like status, and each object stands for one click.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button.binder

import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.models.LikeStatus

internal sealed class Event {
    data class Init(
        val userId: Int,
        val username: String,
        val gender: Gender,
        val photoUrl: String,
        val likeStatus: LikeStatus,
    ): Event()
    /**
     * Sent on each tap of the button drawn by content; the other objects come from the dialogs.
     */
    data object ClickSwitchLikeButton : Event()
    data object ClickWriteMessageButton: Event()
    data object ClickCloseUnlikeConfirmDialog: Event()
    data object ClickConfirmUnlikeConfirmDialog: Event()
    data object ClickHideLikeLock: Event()
    data object ClickHideMatchLikeButton: Event()
}
