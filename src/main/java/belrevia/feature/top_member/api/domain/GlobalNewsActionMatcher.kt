/*
 * Returns true and forwards the action to the wrapped handler only when it is a GlobalNewsReceive;
 * any other action returns false without calling the handler.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class GlobalNewsActionMatcher(
    private val handler: Function2<BounceExecutorScope, Any, Unit>
) : Function2<BounceExecutorScope, Any, Boolean> {
    override fun invoke(
        scope: BounceExecutorScope,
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
