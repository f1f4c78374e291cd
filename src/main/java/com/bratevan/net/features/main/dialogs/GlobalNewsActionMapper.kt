/*
 * Converts a global news event into a dialogs action. A user block news triggers RefreshCurrent,
 * and every other news is forwarded unchanged as ExecuteGlobalNews.
 */
package com.bratevan.net.features.main.dialogs

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UserBlockNews

internal object GlobalNewsActionMapper : (GlobalNewsDataSource.GlobalNews) -> DialogsFeature.Action {

    override fun invoke(globalNews: GlobalNewsDataSource.GlobalNews): DialogsFeature.Action {
        return when (globalNews) {
            is UserBlockNews -> DialogsFeature.Action.RefreshCurrent
            else -> DialogsFeature.Action.ExecuteGlobalNews(globalNews)
        }
    }
}
