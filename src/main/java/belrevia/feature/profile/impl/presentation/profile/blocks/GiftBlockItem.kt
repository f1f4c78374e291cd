/*
 * Carries the values shown for one gift entry: gift and photo URLs, title, location and two flags.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

class GiftBlockItem(
    val id: Int,
    val giftUrl: String,
    val isPrivate: Boolean,
    val isMale: Boolean,
    val photoUrl: String,
    val title: String,
    val location: String
)
