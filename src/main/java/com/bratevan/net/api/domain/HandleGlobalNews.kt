/*
 * Turns one global news item into a store action: soft launch news emits SoftLaunch, and undefined
 * member news emits Logout.
 */
package com.bratevan.net.api.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SoftLaunchNews
import belrevia.feature.app_events.api.news.UndefinedMemberNews

internal suspend fun handleGlobalNews(news: GlobalNewsDataSource.GlobalNews, onAction: (AppStore.Action) -> Unit) {
    // Any other news type matches no branch and emits nothing.
    when (news) {
        is SoftLaunchNews -> {
            onAction(AppStore.Action.SoftLaunch)
        }
        is UndefinedMemberNews -> {
            onAction(AppStore.Action.Logout)
        }
    }
}
