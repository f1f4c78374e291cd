/*
 * Holds one similar-user card's display values, already formatted by the binder, such as title
 * text and photo URLs.
 */
package belrevia.feature.profile.impl.presentation.similar_users

import belrevia.core.utils.domain.models.Gender

data class SimilarUserItemData(
    val username: String,
    val placeholderSilhouetteResId: Int,
    val gender: Gender,
    val title: String,
    val photoUrls: List<String>,
    val photoCounter: Int,
    val isVerified: Boolean,
    val isFavorite: Boolean,
    val isOnline: Boolean,
)
