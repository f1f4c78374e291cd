/*
 * One-off events sent out; CopyUserId carries the id as a String.
 */
package belrevia.feature.app_settings.impl.domain.about_member

sealed class News {
    data object DeleteProfileSuccess : News()
    data class CopyUserId(val userId: String) : News()
}
