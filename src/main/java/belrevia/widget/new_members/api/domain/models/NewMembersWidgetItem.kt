/*
 * Serializable record of one new member shown in the widget, stored inside the widget status JSON.
 * Because photoUrl defaults to null, JSON that omits it still decodes.
 */
package belrevia.widget.new_members.api.domain.models

import belrevia.core.utils.domain.models.Gender
import kotlinx.serialization.Serializable

@Serializable
data class NewMembersWidgetItem(
    val id: Int,
    val username: String,
    val name: String,
    val age: Int,
    val gender: Gender,
    val isOnline: Boolean,
    val isFavorite: Boolean,
    val isVerified: Boolean,
    val photoCount: Int,
    val photoUrl: String? = null
)
