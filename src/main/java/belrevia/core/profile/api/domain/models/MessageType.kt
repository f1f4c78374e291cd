/*
 * Closed set of four singleton message kinds, usable in exhaustive when expressions.
 */
package belrevia.core.profile.api.domain.models

sealed class MessageType {
    object Text : MessageType()
    object Delete : MessageType()
    object Image : MessageType()
    object Voice : MessageType()
}
