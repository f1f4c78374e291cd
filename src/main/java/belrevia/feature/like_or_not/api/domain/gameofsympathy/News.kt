/*
 * One-off outputs of the game-of-sympathy logic: navigation requests such as chat, profile, filter
 * or full-size photo, service and network error reports, and prompts about coins, subscriptions,
 * advertising and push notifications.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

sealed class News {

    data object ShowFilter : News()

    data class ServiceError(val message: String) : News()

    data object NetworkError : News()

    data class ShowChat(
        val user: GameOfSympathyMember
    ) : News()

    data class ShowProfile(
        val user: GameOfSympathyMember
    ) : News()

    /**
     * Carries the name, age, the list of photo strings and an Int position alongside them.
     */
    data class ShowFullSizePhoto(
        val name: String,
        val age: Int,
        val photos: List<String>,
        val position: Int
    ) : News()

    data object Finish : News()

    data object GetCoins : News()

    data object GetAbonement : News()

    data object StopAdvertising : News()

    data object TurnOnPushNotify : News()

}
