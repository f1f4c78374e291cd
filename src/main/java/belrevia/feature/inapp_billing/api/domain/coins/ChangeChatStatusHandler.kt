/*
 * Handles the coins store's ChangeChatStatus action by dispatching a message that carries the same
 * chatIsOpen value.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Passes the profile's chat-for-coins flag on to the state.
 */
internal object ChangeChatStatusHandler : (CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>, GetCoinsStore.Action.ChangeChatStatus) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        action: GetCoinsStore.Action.ChangeChatStatus,
    ) {
        // No coroutine is launched, so the message is dispatched on the thread that runs the
        // action.
        scope.dispatch(GetCoinsStoreFactory.Msg.ChangeChatStatus(action.chatIsOpen))
    }
}
