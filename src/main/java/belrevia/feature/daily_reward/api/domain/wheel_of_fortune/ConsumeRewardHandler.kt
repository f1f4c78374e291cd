/*
 * Handles the ConsumeReward intent in two synchronous steps: it dispatches HideReward to the
 * store, then sends an analytics news event for the reward button click through the factory's
 * global news source.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.feature.app_events.api.news.AnalyticsEventNews

internal class ConsumeRewardHandler(
    private val factory: WheelFortuneStoreFactory,
) {

    fun consumeReward(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        intent: WheelFortuneStore.Intent.ConsumeReward,
    ) {
        scope.dispatch(WheelFortuneStoreFactory.Msg.HideReward)
        factory.globalNewsDataSource.sendNews(
            value = AnalyticsEventNews(AnalyticsEvent.ClickGetSpinnerRewardButton),
        )
    }
}
