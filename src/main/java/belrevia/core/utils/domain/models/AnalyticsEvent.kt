package belrevia.core.utils.domain.models

/**
 * A user action the app reports to the server's event log.
 */
sealed class AnalyticsEvent {
    data object ClickAddFavoriteButton : AnalyticsEvent()
    data object ClickGetDailyRewardButton : AnalyticsEvent()
    data object ClickGetSpinnerRewardButton : AnalyticsEvent()
    data object CompletePolls : AnalyticsEvent()
    data object ViewMutualSympathyGame : AnalyticsEvent()
    data object ViewMutualSympathyProfile : AnalyticsEvent()
}
