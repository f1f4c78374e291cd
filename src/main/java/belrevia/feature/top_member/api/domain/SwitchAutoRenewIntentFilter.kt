package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Routes only SwitchAutoRenew intents to the handler. Returning true marks the intent as handled;
 * false leaves it for the other registered handlers.
 */
class SwitchAutoRenewIntentFilter(
    private val handler: (CoroutineExecutorScope, BounceStore.Intent.SwitchAutoRenew) -> Unit
) : (CoroutineExecutorScope, BounceStore.Intent) -> Boolean {
    private fun dispatchSwitchAutoRenew(
        scope: CoroutineExecutorScope,
        intent: BounceStore.Intent
    ): Boolean {
        return if (intent is BounceStore.Intent.SwitchAutoRenew) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }

    override fun invoke(scope: CoroutineExecutorScope, intent: BounceStore.Intent): Boolean {
        return dispatchSwitchAutoRenew(scope, intent)
    }
}
