/*
 * Holds the display values for one liked-list row that LikeItem renders; a null highlightedTitle
 * hides the tag.
 */
package belrevia.feature.liked_list.impl.presentation.composables

import belrevia.core.utils.presentation.common.ContactAvatarData

class LikeItemData(
    val userId: Int,
    val isHighlighted: Boolean,
    val highlightedTitle: String?,
    val contactAvatarData: ContactAvatarData,
    val contactName: String,
    val isVerified: Boolean,
    val location: String,
    val activeStatus: String,
)
