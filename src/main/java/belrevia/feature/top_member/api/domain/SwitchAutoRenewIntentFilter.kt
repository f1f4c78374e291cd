/*
 * Filters store intents for SwitchAutoRenew: the handler runs and true is returned only for that
 * subtype.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class SwitchAutoRenewIntentFilter(
    private val handler: (BounceExecutorScope, BounceStore.Intent.SwitchAutoRenew) -> Unit
) : (BounceExecutorScope, BounceStore.Intent) -> Boolean {
    private fun dispatchSwitchAutoRenew(
        scope: BounceExecutorScope,
        intent: BounceStore.Intent
    ): Boolean {
        // After the is-check the intent is smart-cast, so the handler gets SwitchAutoRenew
        // directly.
        return if (intent is BounceStore.Intent.SwitchAutoRenew) {
            handler(scope, intent)
            true
        } else {
            false
        }
    }

    override fun invoke(scope: BounceExecutorScope, intent: BounceStore.Intent): Boolean {
        return dispatchSwitchAutoRenew(scope, intent)
    }
}
