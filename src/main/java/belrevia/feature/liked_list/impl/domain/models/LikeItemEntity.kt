/*
 * Holds one liked-list user as plain read-only values, filled by LikeMapper with defaults so that
 * only the highlighted photo list can be null.
 */
package belrevia.feature.liked_list.impl.domain.models

import belrevia.core.profile.api.domain.models.Role
import belrevia.core.utils.domain.models.Gender

class LikeItemEntity(
    val id: Int,
    val username: String,
    val name: String,
    val age: Int,
    val gender: Gender,
    val isVerified: Boolean,
    val isHighlighted: Boolean,
    val isFavorite: Boolean,
    val isOnline: Boolean,
    val onlineAgo: String,
    val photoUrl: String,
    val thumbUrl: String,
    val highlightedPhotoUrls: List<String>?,
    val role: Role,
    val location: String
)
