/*
 * Holds what is needed to draw a contact avatar: the id, optional image URLs, a placeholder
 * gender, online and favorite flags, and an icon size.
 */
package belrevia.core.utils.presentation.common

data class ContactAvatarData(
    val contactId: Long,
    val placeholderGender: PlaceholderGender? = null,
    val urls: List<String?>? = null,
    val isOnline: Boolean = false,
    val isFavorite: Boolean = false,
    val iconsSize: IconsSize = IconsSize.Small,
) {
    /**
     * Small uses the larger divider, 3.5 against 3 for Big.
     */
    sealed class IconsSize(val divider: Float) {
        data object Big : IconsSize(3f)
        data object Small : IconsSize(3.5f)
    }

    /**
     * Sealed with two object cases, so a when over it can be exhaustive.
     */
    sealed class PlaceholderGender {
        data object Male : PlaceholderGender()
        data object Female : PlaceholderGender()
    }
}
