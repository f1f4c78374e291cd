/*
 * Reports that a user started or stopped typing, through a Start or Stop action.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

class UserTypingMessageNews(
    val userId: Int,
    val action: Action
) : GlobalNewsDataSource.GlobalNews {

    sealed class Action {
        object Start : Action()
        object Stop : Action()
    }
}
