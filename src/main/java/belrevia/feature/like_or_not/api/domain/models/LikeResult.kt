/*
 * Outcome of a like: Done with a match flag, or Lock with needAbonement, price and likes.
 */
package belrevia.feature.like_or_not.api.domain.models

sealed class LikeResult {

    data class Done(val isMatchingLikes: Boolean) : LikeResult()

    data class Lock(
        val needAbonement: Boolean,
        val price: Int,
        val likes: Int
    ) : LikeResult()
}
