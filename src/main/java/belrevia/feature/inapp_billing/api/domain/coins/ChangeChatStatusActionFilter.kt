package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Passes [GetCoinsStore.Action.ChangeChatStatus] to [forward] and reports it as handled.
 * Returns false for everything else.
 */
internal class ChangeChatStatusActionFilter(
    private val forward: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>.(GetCoinsStore.Action) -> Unit,
) : (CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>, Any) -> Boolean {

    /**
     * The action is typed Any, and the Boolean result tells the caller whether this filter
     * consumed it.
     */
    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        action: Any,
    ): Boolean {
        return forwardChangeChatStatusAction(scope, action)
    }

    /**
     * Passes [GetCoinsStore.Action.ChangeChatStatus] to [forward] and returns true.
     * Returns false for everything else.
     */
    fun forwardChangeChatStatusAction(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        action: Any,
    ): Boolean {
        // The type check narrows `action` from Any to GetCoinsStore.Action, which is the type
        // `forward` accepts.
        return if (action is GetCoinsStore.Action.ChangeChatStatus) {
            forward(scope, action)
            true
        } else {
            false
        }
    }
}
