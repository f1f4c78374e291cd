/*
 * Bundles the fields of one contact entry into a data class, so two entries with equal fields
 * compare equal. The nested sealed classes limit the counter and icon to fixed cases.
 */
package belrevia.core.utils.presentation.common

data class ContactItemData(
    val id: Int,
    val counterType: CounterType,
    val contactAvatarData: ContactAvatarData,
    val title: String,
    val isVerified: Boolean,
    val iconType: IconType,
    val messageText: String,
    val isHighlighted: Boolean,
    val highlightedTitle: String?,
    val userIsTypingTitle: String?,
    val removable: Boolean,
) {
    /**
     * Just and New both carry a count and differ only by type. None is a singleton that holds no
     * count.
     */
    sealed class CounterType() {
        data class Just(val count: Int): CounterType()
        data class New(val count: Int): CounterType()
        object None: CounterType()
    }

    /**
     * Every case is a data-free singleton, so a when over IconType can cover all seven without an
     * else branch.
     */
    sealed class IconType() {
        object None: IconType()
        object Image: IconType()
        object LetterOpen: IconType()
        object LetterClose: IconType()
        object Voice: IconType()
        object Deleted: IconType()
        object Sending: IconType()
    }
}
