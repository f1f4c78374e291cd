/*
 * Search hit for one member, holding profile flags, a ready-made distance string and photo URLs;
 * photoCounter is stored apart from photoUrls, so the two can differ.
 */
package belrevia.feature.search_members.api.domain.models

import belrevia.core.utils.domain.models.Gender

data class SearchMember(
    val id: Int,
    val username: String,
    val name: String,
    val age: Int,
    val gender: Gender,
    val isOnline: Boolean,
    val isFavorite: Boolean,
    val isVerified: Boolean,
    val isBold: Boolean,
    val distance: String,
    val thumbPhotoUrl: String,
    val mainPhotoUrl: String,
    val photoUrls: List<String>,
    val photoCounter: Int
)
