/*
 * Serializable model for one favorite member shown in the widget; photoUrl may be absent and then
 * decodes as null.
 */
package belrevia.feature.widget_favorite_members.impl.domain.models

import belrevia.core.utils.domain.models.Gender
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteWidgetItem(
    val id: Int,
    val username: String,
    val name: String,
    val age: Int,
    val gender: Gender,
    val isOnline: Boolean,
    val isVerified: Boolean,
    val photoCount: Int,
    val photoUrl: String? = null
)
