/*
 * Returns true and passes the intent to the wrapped handler only when it is Refresh; any other
 * intent gives false with no call.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class RefreshIntentMatcher(
    private val handler: Function2<BounceExecutorScope, Any, Unit>
) : Function2<BounceExecutorScope, Any, Boolean> {
    override fun invoke(
        scope: BounceExecutorScope,
        intent: Any
    ): Boolean {
        var handled = false
        if (intent is BounceStore.Intent.Refresh) {
            handler.invoke(scope, intent)
            handled = true
        }
        return handled
    }
}
