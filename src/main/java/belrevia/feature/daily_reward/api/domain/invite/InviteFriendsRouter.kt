package belrevia.feature.daily_reward.api.domain.invite

/**
 * Sharing and copying stay on the screen; the router only leaves it.
 */
interface InviteFriendsRouter {
    fun exit()
}
