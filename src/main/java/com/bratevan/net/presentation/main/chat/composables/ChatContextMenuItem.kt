/*
 * Models the two kinds of chat context-menu entry: a like entry carrying the user's id, name,
 * gender, photo and like status, and a titled entry paired with the UIEvent for its click.
 */
package com.bratevan.net.presentation.main.chat.composables

import com.bratevan.net.presentation.main.chat.UIEvent
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.models.LikeStatus

sealed class ChatContextMenuItem {
    data class Like(
        val userId: Int?,
        val username: String?,
        val gender: Gender?,
        val photoUrl: String,
        val likeStatus: LikeStatus,
    ) : ChatContextMenuItem()

    data class Default(
        val title: String,
        val clickAction: UIEvent,
    ) : ChatContextMenuItem()
}
