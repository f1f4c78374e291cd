/*
 * Publishes a one-off label asking to navigate to getting coins; no state changes.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal fun CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>.publishNavigationGetCoins() {
    publish(WheelFortuneStore.Label.NavigationGetCoins)
}
