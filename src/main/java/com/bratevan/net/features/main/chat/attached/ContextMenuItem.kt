package com.bratevan.net.features.main.chat.attached

import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus

/**
 * The entries of the chat's profile menu, in the order ChatActor builds them. Like carries what
 * the like button needs to show and send.
 */
sealed class ContextMenuItem {
    data object ViewProfile : ContextMenuItem()
    data object AddToFavorite : ContextMenuItem()
    data object RemoveFromFavorite : ContextMenuItem()
    data class Like(
        val userId: Int,
        val username: String,
        val gender: Gender,
        val likeStatus: LikeStatus,
        val photoUrl: String
    ) : ContextMenuItem()
    data object SendGift : ContextMenuItem()
    data object ShowImageMessages : ContextMenuItem()
    data object MessageFilter : ContextMenuItem()
    data object Complain : ContextMenuItem()
    data object Block : ContextMenuItem()
    data class CopyUserId(val userId: Int) : ContextMenuItem()
    data object Cancel : ContextMenuItem()
}
