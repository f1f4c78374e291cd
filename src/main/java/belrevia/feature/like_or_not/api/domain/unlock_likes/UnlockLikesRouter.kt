package belrevia.feature.like_or_not.api.domain.unlock_likes

/**
 * Navigation the unlock-likes flow requests: the coin purchase screen, or the subscription screen.
 */
interface UnlockLikesRouter {
    fun openBuyCoins()

    fun getAbonement()
}
