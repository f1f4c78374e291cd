/*
 * Closed set of four singleton message statuses, usable in exhaustive when expressions.
 */
package belrevia.core.profile.api.domain.models

sealed class MessageStatus {
    object Sending : MessageStatus()
    object Sent: MessageStatus()
    object Read: MessageStatus()
    object Error: MessageStatus()
}
