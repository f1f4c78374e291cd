/*
 * Defines the closed set of messages a like button store can receive. Some carry no data, and
 * others carry the profile, like status or lock details that the message needs.
 */
package belrevia.feature.like_or_not.api.domain.like_button_store

import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.feature.like_or_not.api.domain.models.LikeResult

sealed class Msg{

    data object HideLikeLock : Msg()

    data class Init(
        val userId: Int,
        val username: String,
        val gender: Gender,
        val photoUrl: String,
        val likeStatus: LikeStatus
    ) : Msg()

    data class ChangeLikeStatus(val likeStatus: LikeStatus) : Msg()

    /**
     * Pairs the match flag with the resulting like status, so both arrive in one message.
     */
    data class LikeSuccess(val isMatch: Boolean, val likeStatus: LikeStatus) : Msg()

    /**
     * Wraps the whole Lock branch of LikeResult, so needAbonement, price and likes reach the store
     * together.
     */
    data class LikeLock(val data: LikeResult.Lock) : Msg()

    data object UnlikeConfirm : Msg()

    data object UnlikeCancel : Msg()

    data object HideMatchLikes : Msg()

}
