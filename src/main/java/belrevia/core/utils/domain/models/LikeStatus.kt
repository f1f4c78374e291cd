/*
 * Closed set of three like states with no data attached.
 */
package belrevia.core.utils.domain.models

sealed class LikeStatus {
    data object Like : LikeStatus()


    data object None : LikeStatus()


    data object MatchLike : LikeStatus()
}
