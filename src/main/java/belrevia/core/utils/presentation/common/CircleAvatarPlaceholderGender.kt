/*
 * Picks the placeholder image; a null gender in CircleAvatarPlaceholder shows none.
 */
package belrevia.core.utils.presentation.common

sealed class CircleAvatarPlaceholderGender {
    data object Female : CircleAvatarPlaceholderGender()
    data object Male : CircleAvatarPlaceholderGender()
}
