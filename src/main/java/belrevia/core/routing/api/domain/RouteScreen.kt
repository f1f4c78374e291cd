/*
 * Enumerates the navigable destinations as a closed set, so a when over RouteScreen can be
 * exhaustive without an else branch. Objects are argument-free screens; data classes carry the
 * values a destination needs and compare equal by those values.
 */
package belrevia.core.routing.api.domain

sealed class RouteScreen{

    data object Auth: RouteScreen()

    data object Welcome: RouteScreen()

    data object Permissions: RouteScreen()

    data object Help: RouteScreen()

    data object Search: RouteScreen()

    data object Sympathies: RouteScreen()

    data object SearchCriteria: RouteScreen()

    data object AddAvatar: RouteScreen()

    data object GameSympathies: RouteScreen()

    data object Curtain: RouteScreen()

    data object MyProfile: RouteScreen()

    data object Gifts: RouteScreen()

    data object ReceivedGifts: RouteScreen()

    data object MatchSympathies: RouteScreen()

    data object Settings: RouteScreen()

    data class Profile(val username: String): RouteScreen()

    data object ForceUpdate: RouteScreen()

    data object RecommendedUpdate: RouteScreen()

    data object ConfirmEmail: RouteScreen()

    data object MyPhotos: RouteScreen()

    data object Guests: RouteScreen()

    data object Messages: RouteScreen()

    data object DailyRewards: RouteScreen()

    /**
     * Two Chat routes are equal only when userId and username both match.
     */
    data class Chat(
        val userId: Int,
        val username: String
    ): RouteScreen()

    /**
     * startIndex is 0 when omitted, as in GetAbonement below.
     */
    data class GetCoins(
        val startIndex: Int = 0
    ): RouteScreen()

    data class GetAbonement(
        val startIndex: Int = 0
    ): RouteScreen()

    data object Polls: RouteScreen()
}
