/*
 * Handles the wheel store's Exit intent. It dispatches no message, so state stays as it is, and it
 * only publishes NavigationBack for whoever collects the store's labels.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object ExitHandler :
    (CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>, WheelFortuneStore.Intent.Exit) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        intent: WheelFortuneStore.Intent.Exit,
    ) {
        scope.publish(WheelFortuneStore.Label.NavigationBack)
    }
}
