package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Passes only GlobalNewsReceive actions to the handler and returns true. Every other action
 * returns false, so the caller keeps looking.
 */
internal class GlobalNewsActionMatcher(
    private val handler: Function2<CoroutineExecutorScope<BounceStore.State, BounceStoreFactory.Msg, BounceStore.Label>, Any, Unit>
) : Function2<CoroutineExecutorScope<BounceStore.State, BounceStoreFactory.Msg, BounceStore.Label>, Any, Boolean> {
    override fun invoke(
        scope: CoroutineExecutorScope<BounceStore.State, BounceStoreFactory.Msg, BounceStore.Label>,
        action: Any
    ): Boolean {
        var handled = false
        if (action is BounceStore.Action.GlobalNewsReceive) {
            handler.invoke(scope, action)
            handled = true
        }
        return handled
    }
}
