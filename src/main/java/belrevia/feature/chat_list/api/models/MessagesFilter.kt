/*
 * Chooses between showing all messages and only new messages in the chat list.
 */
package belrevia.feature.chat_list.api.models

sealed class MessagesFilter {
    object All : MessagesFilter()
    object NewOnly : MessagesFilter()
}
