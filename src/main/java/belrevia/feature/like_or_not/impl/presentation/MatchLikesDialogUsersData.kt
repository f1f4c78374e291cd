/*
 * Holds each user's gender flag and photo URL for the match dialog.
 */
package belrevia.feature.like_or_not.impl.presentation

class MatchLikesDialogUsersData(
    val firstUserGenderIsMale: Boolean,
    val firstUserPhotoUrl: String,
    val secondUserGenderIsMale: Boolean,
    val secondUserPhotoUrl: String
)
