/*
 * Returns true and passes the intent to the wrapped handler only for SelectPlanId; any other
 * intent yields false and the handler is not invoked.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class SelectPlanIdIntentMatcher(
    private val handler: Function2<BounceExecutorScope, Any, Unit>
) : Function2<BounceExecutorScope, Any, Boolean> {
    override fun invoke(
        scope: BounceExecutorScope,
        intent: Any
    ): Boolean {
        var handled = false
        if (intent is BounceStore.Intent.SelectPlanId) {
            handler.invoke(scope, intent)
            handled = true
        }
        return handled
    }
}
