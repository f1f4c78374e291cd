package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Passes only Init actions to the handler and returns true for them. False lets the caller try
 * another matcher.
 */
internal class InitActionMatcher(
    private val handler: Function2<CoroutineExecutorScope<BounceStore.State, BounceStoreFactory.Msg, BounceStore.Label>, Any, Unit>
) : Function2<CoroutineExecutorScope<BounceStore.State, BounceStoreFactory.Msg, BounceStore.Label>, Any, Boolean> {
    override fun invoke(
        scope: CoroutineExecutorScope<BounceStore.State, BounceStoreFactory.Msg, BounceStore.Label>,
        action: Any
    ): Boolean {
        var handled = false
        if (action is BounceStore.Action.Init) {
            handler.invoke(scope, action)
            handled = true
        }
        return handled
    }
}
