/*
 * Closed set of inputs for the game-of-sympathy logic; some are bare signals, others carry a
 * payload such as a wish, global news, a member or an advertising frequency type.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember

sealed class Action {

    /**
     * Wraps a Wish so it can enter the logic as an action.
     */
    data class Execute(
        val wish: Wish
    ) : Action()

    data object GetNextPortion : Action()

    data object Refresh : Action()

    data class ExecuteGlobalNews(
        val news: GlobalNewsDataSource.GlobalNews
    ) : Action()

    data class ShowUserIfNeed(
        val user: GameOfSympathyMember
    ) : Action()

    data class UpdateAdvertisingConfig(
        val type: AdGroupEntity.DisplayType.ByFrequency
    ) : Action()

    data object CommercialBreakContinue : Action()

}
