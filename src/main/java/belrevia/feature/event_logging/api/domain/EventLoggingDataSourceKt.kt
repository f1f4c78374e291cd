/*
 * Converts an analytics event into the server's trigger event. Six events have a counterpart, and
 * every other event gives null, so the result is nullable. JvmName fixes the Java-visible class
 * name of these top-level functions.
 */
@file:JvmName("EventLoggingDataSourceKt")

package belrevia.feature.event_logging.api.domain

import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.domain.models.AnalyticsEvent

fun AnalyticsEvent.toTriggerEvent() = when (this) {
    AnalyticsEvent.ClickGetDailyRewardButton -> UserApiService.TriggerEvent.ReceivedDailyReward
    AnalyticsEvent.ClickGetSpinnerRewardButton -> UserApiService.TriggerEvent.ReceivedSpinnerWin
    AnalyticsEvent.ViewMutualSympathyProfile -> UserApiService.TriggerEvent.MutualSympathyProfile
    AnalyticsEvent.ViewMutualSympathyGame -> UserApiService.TriggerEvent.MutualSympathyGame
    AnalyticsEvent.ClickAddFavoriteButton -> UserApiService.TriggerEvent.AddFavorite
    // For example, CompletePolls maps to TriggerEvent.CompletePolls, while any event not listed
    // falls through to null.
    AnalyticsEvent.CompletePolls -> UserApiService.TriggerEvent.CompletePolls
    else -> null
}
