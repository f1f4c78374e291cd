/*
 * A photo with public full and thumbnail URLs; its id, order and status flags stay private.
 */
package belrevia.core.profile.api.domain.models

class Photo(
    private val photoId: Int,
    val photoUrl: String,
    val thumbUrl: String,
    private val order: Int,
    private val isApproved: Boolean,
    private val isAvatar: Boolean,
    private val isSelected: Boolean
)
