/*
 * Maps a global news item to an Action.ExecuteGlobalNews that wraps it, as a reusable function
 * object.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

object GlobalNewsToExecuteAction : Function1<GlobalNewsDataSource.GlobalNews, Action.ExecuteGlobalNews> {
    override fun invoke(news: GlobalNewsDataSource.GlobalNews) = Action.ExecuteGlobalNews(news)
}
