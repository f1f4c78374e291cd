/*
 * Returns true and forwards the action to the wrapped handler only when it is Init; for any other
 * action it returns false and calls nothing.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class InitActionMatcher(
    private val handler: Function2<BounceExecutorScope, Any, Unit>
) : Function2<BounceExecutorScope, Any, Boolean> {
    override fun invoke(
        scope: BounceExecutorScope,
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
