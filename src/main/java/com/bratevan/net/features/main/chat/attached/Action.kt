package com.bratevan.net.features.main.chat.attached

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * What ChatActor works on: a wish of the screen, app news, or a step the bootstrapper and the post
 * processor start.
 */
sealed class Action {
    data class Execute(val wish: Wish) : Action()
    data class ReceivedGlobalNews(val news: GlobalNewsDataSource.GlobalNews) : Action()
    data object CheckInitialData : Action()
    data object Refresh : Action()
    data object NextPortion : Action()
    data object GetRandomPickupLine : Action()
    data object UpdateContextMenu : Action()
    data object UpdatePushNotificationWarningData : Action()
    data object Destroy : Action()
}
