/*
 * Holds one similar user's identity, age, gender, status flags and photo URLs; as a plain class
 * rather than a data class, two instances compare equal only when they are the same object.
 */
package belrevia.feature.profile.api.domain.similar_users.models

import belrevia.core.utils.domain.models.Gender

class SimilarUser(
    val username: String,
    val name: String,
    val age: Int,
    val gender: Gender,
    val isOnline: Boolean,
    val isHighlighted: Boolean,
    val isFavorite: Boolean,
    val isVerified: Boolean,
    val numberOfPhotos: Int,
    val thumbPhotoUrl: String,
    val mainPhotoUrl: String,
    val photoUrls: List<String>
)
