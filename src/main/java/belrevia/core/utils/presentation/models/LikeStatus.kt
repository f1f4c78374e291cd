package belrevia.core.utils.presentation.models

/**
 * Sealed with three objects, so a when over it needs no else branch.
 */
sealed class LikeStatus {
    /**
     * лайк отсутствует
     */
    data object None : LikeStatus()

    /**
     * обычный лайк
     */
    data object Like : LikeStatus()

    /**
     * мэтч лайк
     */
    data object MatchLike : LikeStatus()
}
