package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

class UserBlockNews(
    val userId: Int,
    val action: Action,
    val whom: Whom
) : GlobalNewsDataSource.GlobalNews {

    /**
     * Each case is a single shared instance.
     */
    sealed class Action {
        data object Block : Action()
        data object Unblock : Action()
    }

    sealed class Whom {
        data object I : Whom()
        data object Me : Whom()
    }
}
