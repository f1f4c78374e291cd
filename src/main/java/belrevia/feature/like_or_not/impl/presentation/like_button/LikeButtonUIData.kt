/*
 * Holds the button's render state: the like status, the match dialog's data (the dialog shows
 * while it is non-null), and flags for the limit and unlike-confirm dialogs.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button

import belrevia.core.utils.presentation.models.LikeStatus
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData

class LikeButtonUIData(
    val likeStatus: LikeStatus = LikeStatus.None,
    val matchLikesDialogUsersData: MatchLikesDialogUsersData? = null,
    val limitLikesDialogVisible: Boolean = false,
    val unlikeConfirmDialogVisible: Boolean = false,
)
