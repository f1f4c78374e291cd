/*
 * Describes one dialog row in the chat list: message counts, ordering, an optional last message, a
 * placeholder text and the user the dialog shows.
 */
package belrevia.feature.chat_list.api.models

import belrevia.core.profile.api.domain.models.MessageType
import belrevia.core.profile.api.domain.models.Photo
import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender

data class DialogItemEntity(
    val totalMessages: Int,
    val unreadMessages: Int,
    val order: Int,
    val lastMessage: Message?,
    val placeholderText: String,
    val user: User
) {
    /**
     * User shown for the dialog; onlineAgo, highlightTitle, mainPhoto and photos are nullable, so
     * consumers must handle their absence.
     */
    data class User(
        val id: Int,
        val userName: String,
        val name: String,
        val age: Int,
        val gender: Gender,
        val onlineAgo: String?,
        val isOnline: Boolean,
        val isHighlighted: Boolean,
        val highlightTitle: String?,
        val totalPhotos: Int,
        val mainPhoto: Photo?,
        val photos: List<Photo>?,
        val isFavorite: Boolean,
        val role: Role,
        val isVerified: Boolean
    )

    /**
     * Message data for the dialog row, together with its edit state and its delivery state.
     */
    data class Message(
        val id: Int,
        val text: String,
        val type: MessageType,
        val status: Status,
        val outboxStatus: OutboxStatus
    ) {
        /**
         * Sealed classes whose cases are objects let a when over Status or OutboxStatus be
         * exhaustive without an else branch.
         */
        sealed class Status {
            object None : Status()
            object Deleted : Status()
            object Edited : Status()
        }

        sealed class OutboxStatus {
            object None : OutboxStatus()
            object Sending : OutboxStatus()
            object Sent : OutboxStatus()
            object Read : OutboxStatus()
            object Error : OutboxStatus()
        }
    }
}
