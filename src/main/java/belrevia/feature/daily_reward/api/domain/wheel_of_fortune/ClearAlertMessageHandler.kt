/*
 * Handles the ClearAlertMessage intent by dispatching a ChangeAlertMessage message that carries
 * null, without reading state.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object ClearAlertMessageHandler {

    fun clearAlertMessage(
        scope: CoroutineExecutorScope<WheelFortuneStore.State, WheelFortuneStoreFactory.Msg, *, WheelFortuneStore.Label>,
        intent: WheelFortuneStore.Intent.ClearAlertMessage,
    ) {
        scope.dispatch(WheelFortuneStoreFactory.Msg.ChangeAlertMessage(null))
    }
}
