package belrevia.feature.like_or_not.api.domain.unlock_likes

/**
 * Navigation the unlock-likes flow requests: return, or show the unlock screen.
 */
interface UnlockLikesRouter {
    fun goBack()

    fun openUnlockLikesScreen()
}
