package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Passes [GetCoinsStore.Action.Init] to [forward] and reports it as handled.
 * Any other action returns false.
 */
internal class InitActionFilter(
    private val forward: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>.(GetCoinsStore.Action) -> Unit,
) : (CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>, Any) -> Boolean {

    /**
     * The Boolean tells the caller whether this filter consumed the action.
     */
    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        action: Any,
    ): Boolean {
        return forwardInitAction(scope, action)
    }

    /**
     * Passes [GetCoinsStore.Action.Init] to [forward] and returns true.
     * Any other action returns false.
     */
    fun forwardInitAction(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        action: Any,
    ): Boolean {
        // The type check also narrows `action` from Any, so `forward` receives a
        // GetCoinsStore.Action.
        return if (action is GetCoinsStore.Action.Init) {
            forward(scope, action)
            true
        } else {
            false
        }
    }
}
